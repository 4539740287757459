/*
 * Shows a short toast built from R.string.app_un_install, with the given name as its format
 * argument; the string's placeholder decides where the name appears.
 */
package app.sticker.detail

import android.widget.Toast
import com.rallevex.sticker.R
import app.sticker.dialog.ToastHelper
import com.rallevex.sticker.detail.StickerPackageDetailActivity

class UninstallToastHandler(private val activity: StickerPackageDetailActivity) : (String) -> Unit {

    override fun invoke(name: String) {
        ToastHelper.makeToast(
            activity,
            activity.getString(R.string.app_un_install, name),
            Toast.LENGTH_SHORT
        ).show()
    }
}
