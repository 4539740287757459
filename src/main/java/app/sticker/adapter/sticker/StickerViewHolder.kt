/*
 * Binds one wrapped sticker image with rounded corners. Taps go through ModelClickListener, which
 * gets this holder and the wrapper, and so the holder's callback.
 */
package app.sticker.adapter.sticker

import android.view.View
import androidx.databinding.DataBindingUtil
import ui.list.Wrapper
import ui.list.WrapperViewHolder
import app.sticker.databinding.StickerImageBinding
import com.rallevex.sticker.model.StickerModel

class StickerViewHolder(view: View, val callback: (StickerModel) -> Unit) : WrapperViewHolder<StickerModel>(view) {
    private val binding by lazy {
        DataBindingUtil.bind<StickerImageBinding>(itemView)
            ?: throw IllegalArgumentException("cannot find the matched layout.")
    }

    override fun bind(data: Wrapper<StickerModel>, position: Int, count: Int) {
        // Clipping is switched off while the binding runs and back on afterwards, with a new
        // outline provider on every bind.
        itemView.clipToOutline = false
        binding.stickerModel = data.value
        binding.executePendingBindings()
        itemView.clipToOutline = true
        itemView.outlineProvider = RoundOutlineProvider(this)
        // Each bind replaces the listener, so a recycled row reports only the wrapper it was last
        // bound to.
        itemView.setOnClickListener(ModelClickListener(this, data))
    }
}
