/*
 * Maps status codes to the signature screen's UI. Here secondaryBinding holds the loading dialog
 * itself, so each code first dismisses whatever dialog that field references.
 */
package app.profile

import android.widget.Toast
import app.sticker.dialog.LoadingDialogFragment
import app.sticker.dialog.ToastHelper
import com.rallevex.sticker.R
import com.rallevex.sticker.profile.SignatureActivity

class SignatureStateHandler(private val activity: SignatureActivity) : (Int) -> Unit {
    // status codes posted by the profile view model
    override fun invoke(status: Int) {
        when (status) {
            // An error closes the loading dialog but keeps the screen open.
            17 -> {
                activity.secondaryBinding?.dismiss()
                activity.secondaryBinding = null
                ToastHelper.makeToast(activity, activity.getString(R.string.network_error), Toast.LENGTH_SHORT).show()
            }
            37 -> {
                // Dismissing before replacing keeps the field pointing at only one dialog.
                activity.secondaryBinding?.dismiss()
                val loadingDialog = LoadingDialogFragment()
                loadingDialog.show(activity.supportFragmentManager, null)
                activity.secondaryBinding = loadingDialog
            }
            // On success, the dialog is cleared before the screen finishes.
            38 -> {
                activity.secondaryBinding?.dismiss()
                activity.secondaryBinding = null
                activity.finish()
            }
            // 0 finishes without dismissing or clearing secondaryBinding.
            0 -> {
                activity.finish()
            }
        }
    }
}
