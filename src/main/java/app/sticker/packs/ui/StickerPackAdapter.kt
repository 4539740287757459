/*
 * Paging adapter for sticker pack rows: it inflates each row, binds the model through
 * StickerPackViewHolder and attaches a PackClickListener built from this adapter and the item.
 * DIFF_CALLBACK drives diffing between pages.
 */
package app.sticker.packs.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import com.rallevex.sticker.R
import com.rallevex.sticker.model.StickerPackageModel

class StickerPackAdapter(
        val onPackageClick: (StickerPackageModel) -> Unit) : PagingDataAdapter<StickerPackageModel, StickerPackViewHolder>(DIFF_CALLBACK) {

    override fun onBindViewHolder(holder: StickerPackViewHolder, position: Int) {
        // getItem returns null for placeholders, in which case the row is left unbound and gets no
        // new listener.
        getItem(holder.bindingAdapterPosition)?.let { data ->
            with (holder.itemView) {
                itemCount
                holder.bindPackage(data)
                setOnClickListener(PackClickListener(this@StickerPackAdapter, data))
            }

        }
    }

    override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int): StickerPackViewHolder {
        return StickerPackViewHolder(LayoutInflater.from(parent.context).inflate(
                R.layout.item_common_sticker_pack, parent, false))
    }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<StickerPackageModel>() {
            // Identity is the code field, so an item with the same code but changed fields is
            // updated in place rather than replaced.
            override fun areItemsTheSame(
                    oldItem: StickerPackageModel, newItem: StickerPackageModel): Boolean =
                    oldItem.code == newItem.code

            override fun areContentsTheSame(
                    oldItem: StickerPackageModel, newItem: StickerPackageModel): Boolean =
                    oldItem == newItem
        }
    }
}
