/*
 * Binds one StickerPackDetail into a data-bound item layout and fills its nested sticker list. The
 * binding is created lazily on first use and fails if the item view is not a
 * StickerPackDetailBinding layout.
 */
package app.packs.submit

import android.view.View
import androidx.databinding.DataBindingUtil
import app.sticker.databinding.StickerPackDetailBinding
import app.sticker.ui.StickerDelegate
import com.rallevex.sticker.model.StickerPackDetail
import ui.list.BindingViewHolder
import ui.list.Wrapper

class ReviewPackViewHolder constructor(view: View) : BindingViewHolder<Any>(view) {
    private val binding by lazy {
        DataBindingUtil.bind<StickerPackDetailBinding>(itemView)
                ?: throw IllegalArgumentException("cannot find the matched layout.")
    }

    override fun bind(item: Any, pos: Int, lastPosition: Int) {
        // Throws ClassCastException for any item that is not a StickerPackDetail.
        bindPack(item as StickerPackDetail)
    }

    fun bindPack(data: StickerPackDetail) {
        binding.packDetail = data
        binding.packList.apply {
            // A new StickerDelegate is built on every bind, with each sticker wrapped in Wrapper.
            adapter = StickerDelegate().apply {
                submitList(data.stickers.map {
                    Wrapper(it)
                })
            }
        }
        // Applies the bindings now instead of on the next frame, so a recycled row does not
        // briefly show the previous pack.
        binding.executePendingBindings()
    }
}
