package app.ui.click.item

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.rallevex.sticker.R
import com.rallevex.sticker.model.AlbumItem
import ui.list.BindingViewHolder
import ui.list.DiffListAdapter

class AlbumAdapter(val callback: (AlbumItem) -> Unit) : DiffListAdapter<AlbumItem>() {
    override fun getItemLayout(position: Int) = R.layout.item_album

    override fun createViewHolder(viewType: Int, view: View) = AlbumViewHolder(view)

    override fun onBindViewHolder(holder: BindingViewHolder<AlbumItem>, position: Int) {
        super.onBindViewHolder(holder, position)
        // The position is read when the row is clicked, so it matches the row this recycled holder
        // now shows.
        holder.itemView.setOnClickListener { view ->
            val current = holder.adapterPosition
            if (current != RecyclerView.NO_POSITION) {
                ItemClickListener(this, current).onClick(view)
            }
        }
    }
}
