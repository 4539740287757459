/*
 * Loads a picked image into the crop view when a fragment result carries an image_uri string;
 * results without that key do nothing.
 */
package app.profile

import android.net.Uri
import android.os.Bundle
import com.rallevex.sticker.profile.CropFragment
import java.io.File

class ImageUriResultHandler(private val fragment: CropFragment) : (String, Bundle) -> Unit {
    override fun invoke(requestKey: String, result: Bundle) {
        result.getString("image_uri")?.let {
            // The nanoTime file name gives each load its own cache output file.
            fragment.binding.cropView.cropImageView.setImageUri(
                Uri.parse(it),
                Uri.fromFile(File(fragment.requireActivity().cacheDir, "${System.nanoTime()}.jpeg"))
            )
        }
    }
}
