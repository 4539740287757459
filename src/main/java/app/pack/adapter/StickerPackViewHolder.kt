/*
 * Binds one sticker pack row. It sets the pack on the binding, fills a nested sticker list, and
 * shows a picked or unpicked cover icon from the pack's checked flag. A tap on the cover goes to
 * CheckClickListener, which receives the pack and this holder, and through it checkCallback.
 */
package app.pack.adapter

import android.view.View
import androidx.databinding.DataBindingUtil
import ui.list.BindingViewHolder
import com.rallevex.sticker.R
import app.sticker.databinding.StickerPackDetailBinding2
import com.rallevex.sticker.model.StickerPackDetail

class StickerPackViewHolder(
    view: View,
    val checkCallback: (pack: StickerPackDetail, packPosition: Int, checked: Boolean) -> Unit
) : BindingViewHolder<StickerPackDetail>(view) {

    val binding by lazy {
        DataBindingUtil.bind<StickerPackDetailBinding2>(itemView)
            ?: throw IllegalArgumentException("cannot find the matched layout.")
    }

    override fun bind(data: StickerPackDetail, position: Int, count: Int) {
        bindPack(data)
    }

    fun bindPack(data: StickerPackDetail) {
        binding.setPackDetail(data)

        // A new nested adapter is built on every bind, so a recycled row shows only the stickers
        // of the pack now bound.
        val stickerAdapter = StickerAdapter()
        stickerAdapter.addItems(data.stickers)
        binding.stickerList.adapter = stickerAdapter

        // Bindings are flushed before the cover icon is set by hand, so the icon set below is
        // applied last.
        binding.executePendingBindings()

        if (data.checked) {
            binding.coverImage.setImageResource(R.drawable.ic_picked)
        } else {
            binding.coverImage.setImageResource(R.drawable.ic_unpicked)
        }
        binding.coverImage.setOnClickListener(
            CheckClickListener(data, this)
        )
    }
}
