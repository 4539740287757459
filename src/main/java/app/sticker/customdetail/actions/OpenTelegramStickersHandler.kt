/*
 * Called with a sticker set name, it opens that set's Telegram add-stickers page in the Telegram
 * app through a chooser, and shows a toast if building or starting the intent throws.
 */
package app.sticker.customdetail.actions

import android.content.Intent
import android.net.Uri
import app.sticker.dialog.ToastHelper
import com.rallevex.sticker.detail.customdetail.CustomStickerDetailActivity

/**
 * 打开 Telegram 贴纸处理器
 */
class OpenTelegramStickersHandler(
    private val activity: CustomStickerDetailActivity
) : (String) -> Unit {

    override fun invoke(url: String) {
        try {
            val intent = Intent(Intent.ACTION_VIEW).apply {
                // The argument is appended unencoded, so "cats" gives the path addstickers/cats.
                data = Uri.parse("https://t.me/addstickers/$url")
                `package` = "org.telegram.messenger"
            }
            activity.startActivity(Intent.createChooser(intent, "share"))
        } catch (e: Throwable) {
            ToastHelper.makeToast(activity, "unkown error", 0).show()
        }
    }
}
