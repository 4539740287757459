/*
 * Decodes an image URL into a bitmap resized to fragment.sizeFor(url) with a blocking Glide get.
 * It then hands the bitmap to the cutout layout on the main thread.
 */
package app.sticker.edit.listener

import android.graphics.Bitmap
import com.bumptech.glide.Glide
import com.rallevex.sticker.edit.PhotoEditFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadPhotoCoroutine(fragment: PhotoEditFragment, url: String) {
    // Any failure while sizing or decoding is swallowed, and the load simply ends.
    val bitmap = runCatching<Bitmap> {
        val (tw, th) = fragment.sizeFor(url)
        Glide.with(fragment.binding.cutoutLayout).asBitmap().load(url).override(tw, th).submit().get()
    }.getOrNull() ?: return

    withContext(Dispatchers.Main.immediate) {
        fragment.binding.cutoutLayout.setSourceBitmap(bitmap)
    }
}
