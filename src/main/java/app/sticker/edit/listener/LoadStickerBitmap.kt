/*
 * Loads the image at url as a bitmap and adds it as a new BitmapSticker to the fragment's cutout
 * layout. The Glide get() call blocks until the load ends, so invoke must run off the main thread.
 * The sticker is added only once the fragment is resumed.
 */
package app.sticker.edit.listener

import android.graphics.Rect
import androidx.lifecycle.lifecycleScope
import app.cutout.clip.BitmapSticker
import com.bumptech.glide.Glide
import com.rallevex.sticker.edit.PhotoEditFragment

class LoadStickerBitmap(val fragment: PhotoEditFragment, val url: String) {

	operator fun invoke() {
		// Any failure of the load gives null, and then nothing is added.
		val bitmap = runCatching {
			Glide.with(fragment.requireContext())
				.asBitmap()
				.load(url)
				.submit()
				.get()
		}.getOrNull()
		if (bitmap != null) {
			fragment.lifecycleScope.launchWhenResumed {
				val cutoutLayout = fragment.binding.cutoutLayout
				val stickerHelper = cutoutLayout.stickerHelper
				val width = cutoutLayout.width
				val height = cutoutLayout.height
				// Deselect the current sticker and put the new one on top, selected
				stickerHelper.currentSticker?.selected = false
				val stickers = stickerHelper.stickers
				val sticker = BitmapSticker(url)
				sticker.bitmap = bitmap
				// Bounds cover the whole cutout layout, as measured when the coroutine runs.
				sticker.setBounds(Rect(0, 0, width, height))
				sticker.applyOptions(stickerHelper.options)
				sticker.selected = true
				stickerHelper.currentSticker = sticker
				stickers.add(0, sticker)
				cutoutLayout.invalidate()
			}
		}
	}
}
