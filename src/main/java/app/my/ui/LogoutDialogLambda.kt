/*
 * Shows a dialog saying a permission is required. Cancel just closes it, and the settings button
 * is handled by NeverAskListener. PermissionRequestLambda installs this as the never-ask callback.
 */
package app.my.ui

import app.sticker.background.main.NeverAskListener
import androidx.appcompat.app.AlertDialog
import com.rallevex.sticker.R
import com.rallevex.sticker.my.MyFragment

internal class LogoutDialogLambda(private val fragment: MyFragment) : () -> Unit {
    override fun invoke() {
        AlertDialog
            .Builder(fragment.requireActivity())
            .setTitle(R.string.dialog_msg_require_permission)
            .setNegativeButton(R.string.cancel, null)
            .setPositiveButton(R.string.dialog_btn_open_setting, NeverAskListener(fragment.requireContext()))
            .show()
    }
}
