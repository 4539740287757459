package app.sticker.dialog

import android.content.DialogInterface
import android.util.Log
import app.config.AppSettings
import com.umeng.analytics.MobclickAgent

/**
 * Shows the sticker sheet expanded and starts its analytics page, the counterpart of the page end that
 * StickerDetailDialog reports on dismissal (same bookkeeping as BaseActivity's page start).
 */
object PageTrackingShowListener : DialogInterface.OnShowListener {
    private const val PAGE = "贴纸详情页"

    override fun onShow(dialog: DialogInterface?) {
        SheetShowListener.onShow(dialog)
        // The page under the sheet is ended first, unless its own pause already did.
        if (AppSettings.firstValue != "" && AppSettings.firstValue != PAGE && AppSettings.secondValue != AppSettings.firstValue) {
            AppSettings.secondValue = AppSettings.firstValue
            MobclickAgent.onPageEnd(AppSettings.firstValue)
            AppSettings.enabled = true
        }
        AppSettings.firstValue = PAGE
        if (AppSettings.enabled) {
            MobclickAgent.onPageStart(PAGE)
            Log.d("UMLog", "page start $PAGE")
            AppSettings.enabled = false
            if (AppSettings.secondValue == PAGE) AppSettings.secondValue = ""
        }
    }
}
