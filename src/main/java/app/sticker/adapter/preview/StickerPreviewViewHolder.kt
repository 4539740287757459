/*
 * Binds a wrapped sticker image and clips the row to rounded corners. The sticker at position 0 is
 * marked as the preview when it has no URL.
 */
package app.sticker.adapter.preview

import android.text.TextUtils
import android.view.View
import androidx.databinding.DataBindingUtil
import ui.list.Wrapper
import ui.list.WrapperViewHolder
import app.sticker.databinding.StickerImageBinding2
import com.rallevex.sticker.model.StickerModel

class StickerPreviewViewHolder(view: View) : WrapperViewHolder<StickerModel>(view) {
    private val binding by lazy {
        DataBindingUtil.bind<StickerImageBinding2>(itemView)
            ?: throw IllegalArgumentException("cannot find the matched layout.")
    }

    override fun bind(data: Wrapper<StickerModel>, position: Int, count: Int) {

        // The first sticker without a URL is shown as the preview
        if (TextUtils.isEmpty(data.value.url) && position == 0) {
            // The flag is written on the model held by the wrapper, so it stays set after this row
            // is recycled.
            data.value.isPreview = true
        }

        binding.sticker = data.value
        binding.executePendingBindings()
        // Together with the provider set below, this makes the row draw inside the rounded
        // rectangle.
        itemView.clipToOutline = true
        itemView.outlineProvider = RoundOutlineProvider(this)
    }
}
