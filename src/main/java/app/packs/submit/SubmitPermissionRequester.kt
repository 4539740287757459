/*
 * Sets up SubmitActivity's permission callbacks: a grant reaches its view model through
 * SubmitTextCallback, and a never-ask answer opens SubmitDialogBuilder's dialog.
 */
package app.packs.submit

import com.rallevex.sticker.packs.submit.SubmitActivity
import ui.list.PermissionCallbacks

class SubmitPermissionRequester(private val activity: SubmitActivity) : (PermissionCallbacks) -> Unit {
    override fun invoke(callbacks: PermissionCallbacks) {
        with(callbacks) {
            onGranted = SubmitTextCallback(activity)
            onNeverAsk = SubmitDialogBuilder(activity)
        }
    }

}
