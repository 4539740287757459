/*
 * View holder that shows a FontInfo in StickerPreviewBinding2 and tints its icon by download
 * state. The binding is created on first use, and requireNotNull fails if the row lacks it.
 */
package app.sticker.edit.listener

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import androidx.databinding.DataBindingUtil
import app.sticker.databinding.StickerPreviewBinding2
import app.sticker.overlay.FontInfo
import ui.list.Wrapper
import ui.list.WrapperViewHolder

class TintViewHolder(view: View) : WrapperViewHolder<FontInfo>(view) {
	private val binding by lazy {
		requireNotNull(DataBindingUtil.bind<StickerPreviewBinding2>(itemView)) { "cannot find the matched layout." }
	}

	override fun bind(data: Wrapper<FontInfo>, position: Int, extra: Int) {
		binding.preview = data.value as FontInfo
		// Each branch sets the tint, so a recycled row never keeps the previous item's color.
		if ((data.value as FontInfo).downloaded) {
			binding.imageView.imageTintList = ColorStateList.valueOf(Color.BLACK)
		} else {
			binding.imageView.imageTintList = ColorStateList.valueOf(Color.WHITE)
		}
		binding.executePendingBindings()
	}
}
