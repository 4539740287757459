/*
 * Pages StickerPackDetail items into ReviewPackViewHolder rows using item_review. Diffing treats
 * whole-object equality as identity and packageModel as content.
 */
package app.packs.submit

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import com.rallevex.sticker.R
import com.rallevex.sticker.model.StickerPackDetail

class StickerPackAdapter : PagingDataAdapter<StickerPackDetail, ReviewPackViewHolder>(
        DIFF_CALLBACK) {
    override fun onBindViewHolder(holder: ReviewPackViewHolder, position: Int) {
        val detail = getItem(position)
        // getItem returns null for positions not yet loaded, and those rows are not bound.
        if (detail != null) {
            holder.bind(detail, position, itemCount)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReviewPackViewHolder {
        return ReviewPackViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_review, parent, false))
    }

    companion object {
        val DIFF_CALLBACK: DiffUtil.ItemCallback<StickerPackDetail> = object : DiffUtil.ItemCallback<StickerPackDetail>() {
            override fun areItemsTheSame(oldItem: StickerPackDetail, newItem: StickerPackDetail): Boolean {
                // Items are matched by equals on the whole detail, so a pack whose stickers differ
                // counts as a different item rather than a changed one.
                return oldItem == newItem
            }

            override fun areContentsTheSame(oldItem: StickerPackDetail, newItem: StickerPackDetail): Boolean {
                return oldItem.packageModel == newItem.packageModel
            }
        }
    }
}
