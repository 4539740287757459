/*
 * Routes click codes from SubmitActivity. Code 0 closes the activity, code 1 opens PhotoActivity
 * through its activity launcher, code 2 starts a submit, and other codes are ignored.
 */
package app.packs.submit

import android.Manifest
import android.content.Intent
import android.os.Build
import com.rallevex.sticker.packs.submit.SubmitActivity
import com.rallevex.sticker.photo.PhotoActivity

internal class SubmitActivityClickHandler(
    private val activity: SubmitActivity
) : (Int) -> Unit {

    override fun invoke(it: Int) {
        when (it) {
            0 -> {
                activity.finish()
            }
            1 -> {
                activity.activityLauncher.launch(Intent(activity, PhotoActivity::class.java))
            }
            2 -> {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    activity.viewModel.onSubmitClick()
                } else {
                    // From Android M, runtime permissions apply, so storage-read access is
                    // requested first with a SubmitPermissionRequester for the activity, instead
                    // of calling onSubmitClick directly.
                    activity.permissionHelper.requestPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE, SubmitPermissionRequester(activity))
                }
            }
        }
    }
}
