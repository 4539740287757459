package app.sticker.background.main

import android.Manifest
import android.content.Intent
import android.os.Build
import com.rallevex.sticker.photo.PhotoActivity
import com.rallevex.sticker.ui.activity.main.MainActivity

/** Handles a chosen option by its index: 1 opens the photo picker, 2 loads stickers from storage. */
class MainMenuClickHandler(private val activity: MainActivity) : (Int) -> Unit {

    override fun invoke(option: Int) {
        // Any option other than 1 or 2 does nothing.
        when (option) {
            1 -> activity.pickerLauncher.launch(Intent(activity, PhotoActivity::class.java))
            2 -> {
                // Below API 23 storage access comes with the install, so stickers load at once.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    activity.viewModel.loadStickers()
                } else {
                    // On API 23 and up, stickers load only through StoragePermissionRequest's
                    // granted callback.
                    activity.permissionHelper.requestPermission(
                        activity,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        StoragePermissionRequest(activity)
                    )
                }
            }
        }
    }
}
