/*
 * Shares a link card to QQ through the Tencent SDK. create fills the lateinit activity and Tencent
 * handle that share reads, so build helpers through create and not the bare constructor. share
 * packs the title, summary, link and an optional image into a Bundle and passes it to the SDK.
 */
package app.share.qq

import android.app.Activity
import android.os.Bundle
import android.util.Log
import app.share.AppInfo
import app.share.TextUtils2
import com.tencent.connect.share.QQShare
import com.tencent.tauth.Tencent
import app.sticker.util.getMetaData
import java.io.File

open class QqShareHelper {

  private lateinit var context: Activity
  private lateinit var tencent: Tencent

  companion object {
    val TAG = "QqShareHelper"

    /**
     * Returns null when the SDK gives no instance. The file provider authority comes from the app
     * ID meta-data; for example, app ID x gives x.share.fileprovider.
     */
    fun create(context: Activity): QqShareHelper? {
      val shareHelper = QqShareHelper()
      shareHelper.context = context
      val appIdForQQ = getMetaData(
        context, "com.rallevex.share.QQ_ID"
      )
      val appId = getMetaData(
        context, "com.rallevex.APP_ID"
      )
      Log.d(TAG, "WX_ID : $appIdForQQ , APP_ID : $appId")
      shareHelper.tencent = Tencent.createInstance(appIdForQQ, context, "$appId.share.fileprovider")
        ?: return null
      Tencent.setIsPermissionGranted(true)
      return shareHelper
    }
  }

  fun share(title: String, desc: String, imageUrl: String?, url: String, isImageLocalUrl: Boolean = true) {
    val params = Bundle()
    params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_DEFAULT)
    // Long titles and summaries are cut to 128 and 512 characters; for example, a 130-character
    // title keeps 125 characters plus "...".
    params.putString(QQShare.SHARE_TO_QQ_TITLE, TextUtils2.truncate(title, 128))
    params.putString(QQShare.SHARE_TO_QQ_SUMMARY, TextUtils2.truncate(desc, 512))
    params.putString(QQShare.SHARE_TO_QQ_TARGET_URL, url)

    // A local image is attached only if the file exists, while a remote URL is passed on without a
    // check.
    if (isImageLocalUrl) {
      if (!imageUrl.isNullOrEmpty() && File(imageUrl).exists()) {
        params.putString(QQShare.SHARE_TO_QQ_IMAGE_LOCAL_URL, imageUrl)
      }
    } else {
      if (!imageUrl.isNullOrEmpty()) {
        params.putString(QQShare.SHARE_TO_QQ_IMAGE_URL, imageUrl)
      }
    }

    params.putString(QQShare.SHARE_TO_QQ_APP_NAME, AppInfo.getApplicationName(context))
    // The no-op listener drops the share result.
    tencent.shareToQQ(context, params, NoOpUiListener())
  }

}
