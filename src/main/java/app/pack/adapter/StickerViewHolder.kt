/*
 * Shows one StickerModel in a list row through data binding; StickerAdapter creates one per row
 * and calls bind, which builds the binding from the row view on first use.
 */
package app.pack.adapter

import android.view.View
import androidx.databinding.DataBindingUtil
import com.rallevex.sticker.model.StickerModel
import app.sticker.databinding.BaseStickerBinding
import ui.list.BindingViewHolder

class StickerViewHolder(view: View) : BindingViewHolder<StickerModel>(view) {
    /**
     * A null from DataBindingUtil.bind becomes an IllegalArgumentException the first time bind
     * runs.
     */
    private val binding: BaseStickerBinding by lazy {
        DataBindingUtil.bind(itemView)
            ?: throw IllegalArgumentException("cannot find the matched layout.")
    }

    override fun bind(data: StickerModel, position: Int, count: Int) {
        val model = data
        binding.setSticker(model)
        // Applied now so a recycled row never draws the previous sticker.
        binding.executePendingBindings()
    }

}
