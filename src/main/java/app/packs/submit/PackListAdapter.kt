/*
 * Shows published sticker packs as paged rows. Each row inflates item_published and is wrapped in
 * a StickerPackDetailViewHolder. DIFF_CALLBACK lets the paging differ match items by their
 * packageModel and rebind a row only when the whole item is no longer equal.
 */
package app.packs.submit

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.rallevex.sticker.R
import com.rallevex.sticker.model.StickerPackDetail

class PackListAdapter : PagingDataAdapter<StickerPackDetail,
        RecyclerView.ViewHolder>(PackListAdapter.DIFF_CALLBACK) {

    companion object {
        @JvmField
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<StickerPackDetail>() {
            // Identity rests only on packageModel equality, so an item whose other fields change
            // keeps its row and is rebound in place rather than removed and re-inserted.
            override fun areItemsTheSame(oldItem: StickerPackDetail,
                newItem: StickerPackDetail): Boolean {
                return oldItem.packageModel == newItem.packageModel
            }

            override fun areContentsTheSame(oldItem: StickerPackDetail,
                newItem: StickerPackDetail): Boolean {
                // Uses the item's equals, so any difference it compares counts as changed content
                // and triggers onBindViewHolder for that position.
                return oldItem == newItem
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(
                R.layout.item_published,
                parent,
                false
            )
        return StickerPackDetailViewHolder(
            view
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        (holder as StickerPackDetailViewHolder).apply {
            // getItem returns null for a placeholder that has not loaded yet; the holder is then
            // left showing whatever it was bound to before.
            val item: StickerPackDetail? = getItem(position)
            if (item != null) {
                val totalStickers = itemCount
                bindData(item)
            }
        }
    }


}
