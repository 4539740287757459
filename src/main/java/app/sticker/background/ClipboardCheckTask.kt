/*
 * Runnable posted by BaseActivity.checkClipboard. It reads the first clipboard item as text and
 * takes the part after the last "/". If that key is non-empty, differs from the app's cachedKey
 * and the text starts with the share prefix, it calls loadPackShotcut and then clears the
 * clipboard. Failures while clearing are logged with UMCrash.
 */
package app.sticker.background

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Build
import android.text.TextUtils
import com.rallevex.sticker.ui.App
import com.umeng.umcrash.UMCrash

class ClipboardCheckTask(private val activity: BaseActivity) : Runnable {

    override fun run() {
        val cm =
            activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // If there is no clip or the item has no text, content is null and the check below fails.
        val content = cm.primaryClip?.getItemAt(0)?.text?.toString()
        // the share code is the last path segment of the copied link
        val key = content?.split("/")?.last()
        if (!TextUtils.isEmpty(key) && key != (activity.application as App).cachedKey
            && content != null && content.startsWith("https://share.example/s/")
        ) {
            activity.loadPackShotcut(key ?: "")
            try {
                val cmb =
                    activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // clearPrimaryClip exists only from API 28. Older versions get an empty plain-text
                // clip instead.
                if (Build.VERSION.SDK_INT >= 28) {
                    cmb.clearPrimaryClip()
                } else {
                    cmb.setPrimaryClip(ClipData.newPlainText(null, null))
                }
            } catch (e: Exception) {
                UMCrash.generateCustomLog(e, "清除剪切板异常")
            }
        }
    }

}
