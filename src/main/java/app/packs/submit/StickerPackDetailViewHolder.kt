/*
 * Shows a sticker pack detail in a data-bound header layout, whose inner list gets a new sticker
 * adapter holding that pack's stickers on every bind.
 */
package app.packs.submit

import android.view.View
import androidx.databinding.DataBindingUtil
import app.sticker.databinding.PackDetailHeaderBinding
import app.sticker.ui.StickerDelegate
import com.rallevex.sticker.model.StickerPackDetail
import ui.list.BindingViewHolder
import ui.list.Wrapper

class StickerPackDetailViewHolder(view: View): BindingViewHolder<Any>(view) {
    /**
     * The binding is created on first access and throws if the item view has no matching binding.
     */
    val binding: PackDetailHeaderBinding by lazy {
        DataBindingUtil.bind(itemView)?: throw IllegalArgumentException("cannot find the matched layout.")
    }

    override fun bind(data: Any, position: Int, payloads: Int) {
        bindData(data as StickerPackDetail)
    }

    fun bindData(data: StickerPackDetail){
        binding.detail = data
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.adapter = StickerDelegate().apply {
            submitList(data.stickers.map { Wrapper(it) })
        }
        // Applies the new detail now instead of on the next frame.
        binding.executePendingBindings()
    }
}
