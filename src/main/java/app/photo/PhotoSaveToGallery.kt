/*
 * Creates an empty PNG entry in the shared images collection under Pictures/sticker and passes its
 * content URI to the fragment's pickImageLauncher. Below Android Q it also makes sure the folder
 * exists and gives an absolute file path.
 */
package app.photo

import android.content.ContentValues
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import com.rallevex.sticker.photo.PhotoFragment
import java.io.File

class PhotoSaveToGallery(private val fragment: PhotoFragment) : () -> Unit {
    
    override operator fun invoke() {
        fragment.apply {
            val contentValues = ContentValues().apply {
                // The name is the current time in milliseconds plus ".png", so two calls within
                // the same millisecond get the same name.
                put(MediaStore.Images.Media.DISPLAY_NAME, System.currentTimeMillis().toString() + ".png")
                put(MediaStore.Images.Media.MIME_TYPE, "image/png")
                // From Q on, the location is given only through RELATIVE_PATH. Older versions need
                // an absolute path in DATA inside a folder that already exists.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/sticker")
                } else {
                    // The clock is read again further down, so the file name in DATA can be one
                    // millisecond later than DISPLAY_NAME.
                    val externalFilesDir = File(
                        Environment.getExternalStoragePublicDirectory(
                            Environment.DIRECTORY_PICTURES
                        ), "sticker"
                    )
                    if (!externalFilesDir.exists()) {
                        externalFilesDir.mkdir()
                    }
                    put(
                        MediaStore.Images.Media.DATA,
                        File(externalFilesDir, System.currentTimeMillis().toString() + ".png").absolutePath
                    )
                }
            }
            val insert =
                this.requireContext().contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
            // insert returns null when the provider does not create the row, and in that case
            // nothing is launched.
            if (insert != null) {
                pickImageLauncher.launch(insert)
            }
        }
    }
}
