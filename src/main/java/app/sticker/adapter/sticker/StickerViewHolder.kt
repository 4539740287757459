package app.sticker.adapter.sticker

import android.view.View
import androidx.databinding.DataBindingUtil
import ui.list.Wrapper
import ui.list.BindingViewHolder
import ui.list.WrapperViewHolder
import app.sticker.databinding.StickerImageBinding
import com.rallevex.sticker.model.StickerModel

class StickerViewHolder(view: View, val callback: (StickerModel) -> Unit) : BindingViewHolder<Any>(view) {
    /**
     * Resolved on first use; throws unless the item view was inflated with StickerImageBinding.
     */
    private val binding by lazy {
        DataBindingUtil.findBinding<StickerImageBinding>(itemView)
            ?: throw IllegalArgumentException("cannot find the matched layout.")
    }

    override fun bind(data: Any, position: Int, count: Int) {
        // Only the Wrapper type is checked at runtime, not its generic argument.
        data as Wrapper<StickerModel?>
        itemView.clipToOutline = false
        binding.stickerModel = data.value
        binding.executePendingBindings()
        itemView.clipToOutline = true
        // A new provider is attached each bind, replacing any earlier one.
        itemView.outlineProvider = RoundOutlineProvider(this)
        itemView.setOnClickListener(ModelClickListener(this, data))
    }
}
