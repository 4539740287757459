/*
 * Opens the add-stickers link built from the given name in a chooser, with the intent limited to
 * one app package.
 */
package app.sticker.detail

import android.content.Intent
import android.net.Uri
import com.rallevex.sticker.detail.StickerPackageDetailActivity
import app.sticker.dialog.ToastHelper

class ShareTelegramAction(private val activity: StickerPackageDetailActivity): (String) -> Unit {

    override fun invoke(it: String) {
        try {
            val telegram = Intent(Intent.ACTION_VIEW)
            telegram.setData(Uri.parse("https://t.me/addstickers/$it"))
            telegram.setPackage("org.telegram.messenger")
            activity.startActivity(Intent.createChooser(telegram, "share"))
        } catch (e: Throwable) {
            // Any failure, whether in parsing the link or in launching, ends in a generic error
            // toast instead of propagating.
            ToastHelper.makeToast(activity, "unknow error", 0).show()
        }
    }
}
