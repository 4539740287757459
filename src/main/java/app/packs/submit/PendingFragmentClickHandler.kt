/*
 * Routes click codes from the pending-packs fragment. Code 1 opens PhotoActivity through the
 * fragment's result launcher, code 2 starts a submit, and any other code does nothing.
 */
package app.packs.submit

import android.Manifest
import android.content.Intent
import android.os.Build
import app.sticker.background.BaseActivity
import com.rallevex.sticker.photo.PhotoActivity

internal class PendingFragmentClickHandler(private val fragment: PendingFragment) : (Int) -> Unit {
    override fun invoke(it: Int) {
        when (it) {
            1 -> {
                fragment.resultLauncher.launch(Intent(fragment.requireContext(), PhotoActivity::class.java))
            }
            2 -> {
                // Code 2 is ignored unless the host is a BaseActivity, because the Android M and
                // later path needs that activity's permissionHelper.
                if (fragment.activity is BaseActivity) {
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                        fragment.viewModel.onSubmitClick()
                    } else {
                        val helper = (fragment.activity as BaseActivity).permissionHelper
                        val activity = fragment.requireActivity()
                        // Storage-write and camera access are requested together, and a
                        // PairPermissionRequester built on this fragment is passed in;
                        // onSubmitClick is not called directly on this path.
                        helper.requestPermissions(activity, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA), PairPermissionRequester(fragment))
                    }
                }
            }
        }
    }
}
