/*
 * Pages StickerPackDetail rows into a RecyclerView. Each row is inflated from the pending-item
 * layout, and every holder gets the check callback. PagingDataAdapter loads the pages and compares
 * them with DIFF_CALLBACK, so rows change by identity and content instead of reloading the whole
 * list.
 */
package app.pack.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.rallevex.sticker.R
import com.rallevex.sticker.model.StickerPackDetail

class StickerPackAdapter(
    val callback: (pack: StickerPackDetail, packPosition: Int, checked: Boolean) -> Unit
) : PagingDataAdapter<StickerPackDetail, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        StickerPackViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_pending, parent, false),
            callback
        )

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates StickerPackViewHolder.
        holder as StickerPackViewHolder
        // getItem gives null for a placeholder that is not loaded yet. Such a row is not rebound
        // until its data arrives.
        getItem(position)?.let {
            holder.bind(it, position, itemCount)
        }
    }

    companion object {

        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<StickerPackDetail>() {

            // Packs are the same item when their package model matches
            override fun areItemsTheSame(oldItem: StickerPackDetail, newItem: StickerPackDetail) = oldItem.packageModel == newItem.packageModel

            // Uses StickerPackDetail.equals, so a change in any field it compares, such as the
            // checked flag, rebinds the same row.
            override fun areContentsTheSame(oldItem: StickerPackDetail, newItem: StickerPackDetail) = oldItem == newItem

        }
    }
}
