/*
 * Sends a web page card to WeChat, with a thumbnail when one is available. create stores the
 * context and the target scene, which defaults to a chat session. It then builds the API from the
 * WX_ID meta-data and returns null if that fails. shareWebpage builds the message from its
 * arguments and sends it through that API.
 */
package app.share.wechat

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Log
import app.share.AppInfo
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import app.sticker.util.getMetaData
import java.io.ByteArrayOutputStream
import java.io.File

class WeChatShareHelper {

  private lateinit var context: Context
  private var api: IWXAPI? = null
  private var scene: Int = SendMessageToWX.Req.WXSceneSession

  companion object {

    val TAG = "WeChatShareHelper"

    fun create(context: Context, scene: Int = SendMessageToWX.Req.WXSceneSession): WeChatShareHelper? {
      val shareHelper = WeChatShareHelper()
      shareHelper.context = context
      shareHelper.scene = scene
      val appId = getMetaData(
        context, "com.rallevex.share.WX_ID"
      )
      Log.d(TAG, "WX_ID : $appId")
      shareHelper.api = WXAPIFactory.createWXAPI(context, appId, false)
        ?: return null
      return shareHelper
    }
  }

  fun shareWebpage(title: String, desc: String, thumbnailUrl: String?, url: String) {

    var thumbBitmap: Bitmap? = null
    // Only an existing local file can supply a thumbnail; if decoding returns null, the card is
    // sent without one.
    if (!thumbnailUrl.isNullOrEmpty() && File(thumbnailUrl).exists()) {
      thumbBitmap = BitmapFactory.decodeFile(thumbnailUrl)
    }

    val webpage = WXWebpageObject()
    webpage.webpageUrl = url
    val msg = WXMediaMessage(webpage)
    // An empty title falls back to the application name.
    msg.title = if (title.isEmpty()) AppInfo.getApplicationName(context) else title
    msg.description = desc

    if (thumbBitmap != null) {
      // Every thumbnail is scaled to 150x150 and stored as lossless PNG bytes.
      val thumbBmp = Bitmap.createScaledBitmap(thumbBitmap, 150, 150, true)
      // createScaledBitmap can return the source itself when no scaling is needed, and recycling
      // it then would free the bitmap that is about to be compressed.
      if (thumbBmp !== thumbBitmap) thumbBitmap.recycle()
      val output = ByteArrayOutputStream()
      thumbBmp.compress(Bitmap.CompressFormat.PNG, 100, output)
      thumbBmp.recycle()
      val thumbData = output.toByteArray()
      try {
        output.close()
      } catch (e: Exception) {
        e.printStackTrace()
      }
      msg.thumbData = thumbData
    }

    val req = SendMessageToWX.Req()
    // The millisecond suffix gives each request its own transaction value.
    req.transaction = "webpage" + System.currentTimeMillis()
    req.message = msg
    req.scene = scene

    // api is set only by create, so a helper built with the bare constructor fails here or
    // earlier.
    api!!.sendReq(req)
  }

}
