/*
 * Maps profile status codes to the crop screen's loading dialog and toasts, keeping
 * fragment.loadingDialog pointing at the dialog that is currently shown.
 */
package app.profile

import android.widget.Toast
import app.sticker.dialog.LoadingDialogFragment
import app.sticker.dialog.ToastHelper
import com.rallevex.sticker.R
import com.rallevex.sticker.profile.CropFragment

class CropStateHandler(private val fragment: CropFragment) : (Int) -> Unit {
    // status codes posted by the profile view model
    override fun invoke(status: Int) {
        // Any code not listed below is ignored.
        when (status) {
            17 -> {
                fragment.loadingDialog?.dismiss()
                fragment.loadingDialog = null
                ToastHelper.makeToast(fragment.requireContext(), fragment.getString(R.string.network_error), Toast.LENGTH_SHORT).show()
            }

            37 -> {
                // Dismisses the earlier dialog first, so repeated 37s never leave an unreferenced
                // dialog on screen.
                fragment.loadingDialog?.dismiss()
                val loadingDialog = LoadingDialogFragment()
                loadingDialog.show(fragment.childFragmentManager, null)
                fragment.loadingDialog = loadingDialog
            }
            38 -> {
                fragment.loadingDialog?.dismiss()
                fragment.loadingDialog = null
                // Success finishes the whole hosting activity, not only this fragment.
                fragment.requireActivity().finish()
            }
        }
    }
}
