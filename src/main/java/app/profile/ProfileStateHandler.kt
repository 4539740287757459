/*
 * Turns profile view model status codes into UI changes on the profile activity. Two references
 * are kept apart: loadingDialog holds the blocking spinner and secondaryBinding holds a secondary
 * dialog. Each code touches only the reference it concerns.
 */
package app.profile

import android.widget.Toast
import app.sticker.dialog.LoadingDialogFragment
import app.sticker.dialog.ToastHelper
import com.rallevex.sticker.R
import com.rallevex.sticker.profile.ProfileActivity

class ProfileStateHandler(private val activity: ProfileActivity) : (Int) -> Unit {
    // status codes posted by the profile view model
    override fun invoke(status: Int) {
        when (status) {
            // A network error clears the spinner and also puts the secondary dialog, if one is
            // open, into its error state.
            17 -> {
                activity.loadingDialog?.dismiss()
                activity.loadingDialog = null
                activity.secondaryBinding?.showError()
                ToastHelper.makeToast(activity, activity.getString(R.string.network_error), Toast.LENGTH_SHORT).show()
            }

            // Unlike 17, this leaves any loading dialog showing and only marks the secondary
            // dialog as failed.
            57 -> {
                activity.secondaryBinding?.showError()
                ToastHelper.makeToast(activity, activity.getString(R.string.network_error), Toast.LENGTH_SHORT).show()
            }
            // Dismisses the secondary dialog and drops the reference. Because of the null-safe
            // call, a repeated 56 does nothing.
            56 -> {
                activity.secondaryBinding?.dismiss()
                activity.secondaryBinding = null
            }
            // Dismisses any earlier loading dialog so loadingDialog tracks at most one.
            37 -> {
                activity.loadingDialog?.dismiss()
                val loadingDialog = LoadingDialogFragment()
                loadingDialog.show(activity.supportFragmentManager, null)
                activity.loadingDialog = loadingDialog
            }
            // Unlike the crop screen, success here keeps the activity open.
            38 -> {
                activity.loadingDialog?.dismiss()
                activity.loadingDialog = null
            }
        }
    }
}
