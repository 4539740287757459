/*
 * Shows a logout-success dialog when the observed value is status 61, with an OK button handled by
 * MyLogoutDialogListener. Every other value is ignored, so repeated non-success updates show
 * nothing.
 */
package app.my.ui

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.rallevex.sticker.R
import com.rallevex.sticker.my.MyFragment

internal class LogoutResultLambda(private val fragment: MyFragment) : (Int) -> Unit {
    override fun invoke(value: Int) {
        if (value == 61) {
            val dialog = MaterialAlertDialogBuilder(fragment.requireContext())
            dialog.setMessage(fragment.getString(R.string.txt_logout_successfully))
            dialog.setPositiveButton(
                fragment.getString(R.string.dialog_btn_ok),
                MyLogoutDialogListener(fragment),
            )
            dialog.show()
        }
    }
}
