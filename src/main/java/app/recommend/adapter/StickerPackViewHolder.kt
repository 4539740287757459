/*
 * Shows one sticker pack in a card whose rounded outline clips its drawing and whose background
 * colour cycles with its adapter position.
 */
package app.recommend.adapter

import android.view.View
import androidx.databinding.DataBindingUtil
import com.rallevex.sticker.R
import app.sticker.adapter.sticker2.RoundOutlineProvider
import app.sticker.databinding.StickerPackageBinding
import com.rallevex.sticker.model.StickerPackageModel
import ui.list.BindingViewHolder

class StickerPackViewHolder(view: View) : BindingViewHolder<StickerPackageModel>(view) {
    private val binding by lazy {
        requireNotNull(DataBindingUtil.bind<StickerPackageBinding>(itemView)) { "cannot find the matched layout." }
    }
    override fun bind(data: StickerPackageModel, position: Int, type: Int) {
        val model = data as StickerPackageModel
        binding.setItem(model)
        // Applies the bound item to the views right away instead of on the next frame, so they are
        // current before the holder is drawn.
        binding.executePendingBindings()
        val container = binding.root
        // Clips the container's drawing to the rounded outline RoundOutlineProvider supplies.
        container.clipToOutline = true
        container.outlineProvider = RoundOutlineProvider()
        // Cycles seven colours; e.g. position 9 gives 2, peach. A negative position leaves a negative
        // remainder, which falls to else.
        val index = bindingAdapterPosition % 7
        container.setBackgroundResource(
            when (index) {
                0 -> R.color.shape_green
                1 -> R.color.shape_purple
                2 -> R.color.shape_peach
                3 -> R.color.shape_orange
                4 -> R.color.shape_pink
                5 -> R.color.shape_blue
                6 -> R.color.shape_gray
                else -> R.color.shape_gray
            }
        )
    }
}
