package app.media.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ui.list.BindingViewHolder
import ui.list.DiffListAdapter
import com.rallevex.sticker.R
import com.rallevex.sticker.model.MediaItem

class MediaItemAdapter(
    val callback: (MediaItem) -> Unit
) : DiffListAdapter<MediaItem>() {

    override fun getItemLayout(viewType: Int) = R.layout.item_media

    /**
     * Holders get no callback; taps go through the listener set on each bind.
     */
    override fun createViewHolder(viewType: Int, view: View) : BindingViewHolder<MediaItem> = MediaItemViewHolder(view)

    override fun onBindViewHolder(holder: BindingViewHolder<MediaItem>, position: Int) {
        super.onBindViewHolder(holder, position)
        // The position is read when the row is clicked, so a row moved without a rebind reports
        // its current position.
        holder.itemView.setOnClickListener { view ->
            val current = holder.adapterPosition
            if (current != RecyclerView.NO_POSITION) {
                GuardedClickListener(this, current).onClick(view)
            }
        }
    }
}
