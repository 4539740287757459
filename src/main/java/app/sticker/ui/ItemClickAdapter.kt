/*
 * Lists ShareItem rows from item_share through ShareItemViewHolder, with diffing from
 * DiffListAdapter. Each row gets a click listener built from this adapter and the row's position.
 */
package app.sticker.ui

import android.view.View
import app.sticker.adapter.sticker2.ShareItemViewHolder
import com.rallevex.sticker.R
import ui.list.BindingViewHolder
import ui.list.DiffListAdapter
import com.rallevex.sticker.model.ShareItem

class ItemClickAdapter(val onItemClick: (Int) -> Unit) : DiffListAdapter<ShareItem>() {
    override fun createViewHolder(position: Int, view: View): BindingViewHolder<ShareItem> {
        return ShareItemViewHolder(view)
    }

    override fun onBindViewHolder(holder: BindingViewHolder<ShareItem>, position: Int) {
         super.onBindViewHolder(holder, position)

        // This is set on every bind so that a recycled row carries the position it now holds.
        holder.itemView.setOnClickListener(
            PositionClickListener(this, position)
        )

    }

    override fun getItemLayout(position: Int): Int {
        return R.layout.item_share
    }
}
