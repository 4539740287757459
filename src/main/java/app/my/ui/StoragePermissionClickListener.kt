/*
 * On click, opens the photo picker if storage read permission is already granted. Otherwise it
 * asks for the permission through the hosting BaseActivity's permission helper, and
 * PermissionRequestLambda decides what happens on grant or never-ask. When permission is missing
 * and the activity is not a BaseActivity, the click does nothing.
 */
package app.my.ui

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.view.View
import app.sticker.background.BaseActivity
import com.rallevex.sticker.my.MyFragment

class StoragePermissionClickListener(private val fragment: MyFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        when {
            // The SDK check comes first because checkSelfPermission is available only from API 23.
            Build.VERSION.SDK_INT >= 23 &&
                fragment.requireContext().checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) ==
                PackageManager.PERMISSION_GRANTED ->
                fragment.openPhotoPicker()
            fragment.activity is BaseActivity ->
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    fragment.openPhotoPicker()
                } else {
                    val af = fragment.activity as BaseActivity
                    val helper = af.permissionHelper
                    helper.requestPermission(
                        fragment.requireActivity(),
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        PermissionRequestLambda(fragment),
                    )
                }
        }
    }
}
