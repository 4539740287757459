/*
 * Shows a growing list of sticker rows. The stickers list starts as a copy of the base adapter's
 * data, and addItems appends to it and announces the inserted range. Both the item count and
 * binding read stickers, so the rows come from that list alone.
 */
package app.pack.adapter

import android.view.View
import com.rallevex.sticker.R
import com.rallevex.sticker.model.StickerModel
import ui.list.BaseListAdapter
import ui.list.BindingViewHolder

class StickerAdapter : BaseListAdapter<StickerModel>(ArrayList()) {

    val stickers: MutableList<StickerModel> = this.data.toMutableList()

    override fun getItemLayout(position: Int) = R.layout.item_pending_sticker_item

    override fun createViewHolder(viewType: Int, view: View): BindingViewHolder<StickerModel> {
        return StickerViewHolder(view)
    }

    override fun getItemCount(): Int {
        return count
    }

    override fun onBindViewHolder(holder: BindingViewHolder<StickerModel>, position: Int) {
        // Reads stickers at the holder's current adapter position, not at the position argument.
        holder.bind(stickers[holder.adapterPosition], holder.adapterPosition, count)
    }

    /**
     * The notification starts at the old size, so RecyclerView lays out only the new rows: 3 rows
     * plus 2 new items inserts positions 3 and 4, and an empty list notifies a zero-length range.
     */
    fun addItems(data: List<StickerModel>) {
        val oldCount = count
        stickers.addAll(data)
        this.notifyItemRangeInserted(oldCount, data.size)
    }

    private val count get() = stickers.size

}
