/*
 * Grant callback for SubmitActivity: it ignores the permission string and calls the view model's
 * onPermissionGranted.
 */
package app.packs.submit

import com.rallevex.sticker.packs.submit.SubmitActivity

class SubmitTextCallback(private val activity: SubmitActivity) : (String) -> Unit {
    override fun invoke(permission: String) {
        activity.viewModel.onPermissionGranted()
    }

}
