/*
 * Sets handlers on a PermissionCallbacks object for the photo permission. It does not launch the
 * request itself.
 */
package app.profile

import androidx.appcompat.app.AlertDialog
import com.rallevex.sticker.R
import com.rallevex.sticker.profile.ProfileActivity
import app.sticker.background.main.NeverAskListener
import ui.list.PermissionCallbacks

/**
 * Granted opens photo crop. Permanently denied shows a dialog whose settings button is handled by
 * NeverAskListener.
 */
class PermissionRequestHandler(private val activity: ProfileActivity) : (PermissionCallbacks) -> Unit {
    override fun invoke(callbacks: PermissionCallbacks) {
        // Assigning replaces any handler already set on this callbacks object.
        callbacks.onGranted = {
            activity.openPhotoCrop()
        }
        callbacks.onNeverAsk = {
            AlertDialog.Builder(activity).apply {
                setTitle(R.string.please_enable_photo_permission)
                // With a null listener, Cancel only closes the dialog.
                setNegativeButton(R.string.cancel, null)
                setPositiveButton(R.string.settings, NeverAskListener(activity))
            }.show()
        }
    }
}
