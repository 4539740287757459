/*
 * Reacts to the status codes posted while an account is deleted by updating the loading dialog
 * held in the activity's loader field. 37 replaces any showing loader with a new one, and 38
 * dismisses it. 17 and 39 dismiss it and show a network error toast. 61 switches it to its success
 * view and finishes after a delay. Other codes are ignored. Each branch that dismisses the loader
 * also clears the field, so a later code never touches a dismissed dialog.
 */
package app.my.ui

import android.view.View
import android.widget.TextView
import android.widget.Toast
import app.sticker.dialog.LoadingDialogFragment
import app.sticker.dialog.ToastHelper
import com.rallevex.sticker.R
import com.rallevex.sticker.my.DeleteAccountActivity

internal class DeleteAccountDialogHandler(private val activity: DeleteAccountActivity) : (Int) -> Unit {
    override fun invoke(it: Int) {
        when (it) {
            61 -> {
                val fragment = activity.loader
                // The success text is shown only if a loader and its view exist, but the finisher
                // is posted either way.
                if (fragment != null) {
                    val loaderView = fragment.view
                    if (loaderView != null) {
                        loaderView.findViewById<View>(R.id.clProgress)!!.visibility = View.GONE
                        loaderView.findViewById<View>(R.id.clSuccess)!!.visibility = View.VISIBLE
                        loaderView.findViewById<TextView>(R.id.tvProgressText)!!.text =
                            fragment.requireContext().getString(R.string.txt_delete_account_successfully)
                    }
                }
                val v: View = activity.binding.reasonGroup
                // The 1500 ms delay leaves the success message visible before the finisher runs.
                // Posting through a view queues it on the main thread.
                v.postDelayed(DeleteAccountFinisher(activity), 1500L)
            }
            38 -> {
                activity.loader?.dismiss()
                activity.loader = null
            }
            37 -> {
                val fragment = activity.loader
                // Only a loader that is currently shown as a dialog is dismissed before a new one
                // replaces it.
                if (fragment != null && fragment.showsDialog) {
                    fragment.dismiss()
                }
                val dialog = LoadingDialogFragment()
                dialog.show(activity.supportFragmentManager, "")
                activity.loader = dialog
            }
            // 39 is a failed deletion: handled like a network error, so the loader does not spin.
            17, 39 -> {
                activity.loader?.dismiss()
                activity.loader = null
                ToastHelper.makeToast(
                    activity,
                    activity.getString(R.string.network_error),
                    Toast.LENGTH_SHORT,
                ).show()
            }
        }
    }
}
