/*
 * Maps an integer action from the photo screen either to one of the photo helpers in this package
 * or to finishing the host activity.
 */
package app.photo

import android.Manifest
import com.rallevex.sticker.photo.PhotoFragment

class PhotoMenuClickHandler(private val fragment: PhotoFragment) : (Int) -> Unit {
    
    override operator fun invoke(it: Int) {
        fragment.apply {
            // Ids 46 and 3 run their action only through requestPermissions for camera and storage,
            // while 4, 5 and 1 run at once. Unknown ids are ignored.
            when (it) {
                // PhotoRetryCapture is handed to requestPermissions as the callback for camera and
                // both storage permissions.
                46 -> requestPermissions(
                    arrayOf(
                        Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    ), PhotoRetryCapture(fragment)
                )
                // Saving asks for the same three permissions, because PhotoSaveToGallery writes
                // through MediaStore and, below Q, creates a folder in the public Pictures
                // directory.
                3 ->
                    requestPermissions(
                        arrayOf(
                            Manifest.permission.CAMERA,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE
                        ), PhotoSaveToGallery(fragment)
                    )
                // Ids 4 and 5 switch between the edit and AI edit screens. Each helper checks the
                // current destination itself, so a call from the wrong screen does nothing.
                4 -> PhotoEditModeUpdater(fragment)()
                5 -> PhotoFilterIconUpdater(fragment)()
                // Closes the hosting activity directly, without the RESULT_CANCELED handling that
                // PhotoFinishListener applies.
                0 -> {
                    requireActivity().finish()
                }
                1 -> PhotoCropNavigator(fragment)()
                else -> {
                }
            }
        }
    }
}
