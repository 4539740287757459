/*
 * Binds a wrapped StickerModel into a row's data binding and clips the row to rounded corners
 * through RoundOutlineProvider.
 */
package app.sticker.adapter.sticker2

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.sticker.databinding.StickerItemBinding
import com.rallevex.sticker.model.StickerModel
import ui.list.Wrapper
import ui.list.WrapperViewHolder

class StickerViewHolder(view: View) : WrapperViewHolder<StickerModel>(view) {
    /**
     * Bound lazily once per holder; throws if the row layout has no data binding.
     */
    private val binding by lazy {
        DataBindingUtil.bind<ViewDataBinding>(itemView)
            ?: throw IllegalArgumentException("cannot find the matched layout.")
    }

    override fun bind(data: Wrapper<StickerModel>, position: Int, sub: Int) {
        val wrapper = data
        val binding = binding as StickerItemBinding
        binding.stickerModel = wrapper.value
        binding.executePendingBindings()
        // Clipping only takes effect with an outline provider set; a new provider is created on
        // every bind, and its outline follows the view's current width and height.
        itemView.clipToOutline = true
        itemView.outlineProvider = RoundOutlineProvider()
    }
}
