/*
 * Shows a short toast from the app_un_install string, with the given name formatted into it.
 */
package app.sticker.customdetail.actions

import android.widget.Toast
import app.sticker.dialog.ToastHelper
import com.rallevex.sticker.R
import com.rallevex.sticker.detail.customdetail.CustomStickerDetailActivity

class AppUninstallToast(
    private val activity: CustomStickerDetailActivity
) : (String) -> Unit {
    override fun invoke(name: String) {
        ToastHelper.makeToast(
            activity, activity.getString(R.string.app_un_install, name),
            Toast.LENGTH_SHORT
        ).show()
    }
}
