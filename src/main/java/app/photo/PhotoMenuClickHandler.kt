package app.photo

import android.Manifest
import com.rallevex.sticker.photo.PhotoFragment

class PhotoMenuClickHandler(private val fragment: PhotoFragment) : (Int) -> Unit {
    
    override operator fun invoke(it: Int) {
        fragment.apply {
            // Ids 46 and 3 run their action only through requirePermission for camera and storage,
            // while 4, 5 and 1 go through performAction. Unknown ids are ignored.
            when (it) {
                46 -> requirePermission(
                    arrayOf(
                        Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    ), PhotoRetryCapture(fragment)
                )
                3 ->
                    requirePermission(
                        arrayOf(
                            Manifest.permission.CAMERA,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE
                        ), PhotoSaveToGallery(fragment)
                    )
                4 -> performAction(PhotoEditModeUpdater(fragment))
                5 -> performAction(PhotoFilterIconUpdater(fragment))
                0 -> {
                    // This closes the whole activity, not just this fragment.
                    requireActivity().finish()
                }
                1 -> performAction(PhotoCropNavigator(fragment))
                else -> {
                }
            }
        }
    }
}
