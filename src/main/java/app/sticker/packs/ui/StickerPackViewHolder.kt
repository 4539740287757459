/*
 * Row holder that binds a StickerPackageModel through data binding, reached via bind or directly
 * by StickerPackAdapter.
 */
package app.sticker.packs.ui

import android.view.View
import androidx.databinding.DataBindingUtil
import app.sticker.databinding.StickerPackageItemBinding
import com.rallevex.sticker.model.StickerPackageModel
import ui.list.BindingViewHolder

class StickerPackViewHolder(view: View): BindingViewHolder<StickerPackageModel>(view) {
    /**
     * Created on first use; throws if the inflated layout has no data binding.
     */
    private val binding: StickerPackageItemBinding by lazy {
        DataBindingUtil.bind(itemView)
                ?: throw IllegalArgumentException("cannot find the matched layout.")
    }

    override fun bind(data: StickerPackageModel, position: Int, extra: Int) {
        bindPackage(data)
    }

    fun bindPackage(data: StickerPackageModel) {
        binding.packageModel = data
        // Applies the model now, so a recycled row does not briefly show the previous pack.
        binding.executePendingBindings()
    }
}
