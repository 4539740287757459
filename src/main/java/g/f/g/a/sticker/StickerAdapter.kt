package g.f.g.a.sticker

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.rallevex.sticker.R
import com.rallevex.sticker.model.StickerModel
import ui.list.BaseListAdapter
import ui.list.BindingViewHolder

class StickerAdapter : BaseListAdapter<StickerModel>(ArrayList()) {

    /**
     * Copied once at construction; addItems grows this list, and count and binding read only from
     * it.
     */
    val items2: MutableList<StickerModel> = this.items.toMutableList()

    override fun getItemLayout(position: Int) = R.layout.base_sticker

    override fun createViewHolder(viewType: Int, view: View): BindingViewHolder<*> {
        return StickerViewHolder(view)
    }

    override fun getItemCount(): Int {
        return count
    }

    /**
     * Routes the plain ViewHolder overload into the typed one below.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindViewHolder(holder, position)
    }

    private fun bindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // We need to cast here when passing in the ViewHolder
        onBindViewHolder(holder as BindingViewHolder<*>, position)
    }

    override fun onBindViewHolder(holder: BindingViewHolder<*>, position: Int) {
        // Reads items2 at the holder's current adapter position, not at the position argument.
        holder.bind(items2[holder.adapterPosition], holder.adapterPosition, count)
    }

    fun addItems(data: List<StickerModel>) {
        val oldCount = count
        items2.addAll(data)
        // Range starts at the old end: with 4 items and 3 added, positions 4 to 6 are inserted.
        this.notifyItemRangeInserted(oldCount, data.size)
    }

    private val count get() = items2.size

}
