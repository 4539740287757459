/*
 * Lists wrapped StickerModel items in StickerPreviewViewHolder rows built from the packs-detail
 * layout. After the base bind, each row gets a click listener that makes a CountClickListener for
 * the row's position at tap time.
 */
package app.sticker.adapter.preview

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ui.list.BindingViewHolder
import ui.list.Wrapper
import ui.list.base.BaseWrapperAdapter
import com.rallevex.sticker.R
import com.rallevex.sticker.model.StickerModel

class StickerListAdapter(val callback: (StickerModel) -> Unit) : BaseWrapperAdapter<StickerModel>() {

    override fun getItemLayout(viewType: Int) = R.layout.item_sticker_packs_detail

    override fun createViewHolder(viewType: Int, view: View): BindingViewHolder<Wrapper<StickerModel>> {
        return StickerPreviewViewHolder(view)
    }

    override fun onBindViewHolder(holder: BindingViewHolder<Wrapper<StickerModel>>, position: Int) {
        super.onBindViewHolder(holder, position)
        // The listener reads the holder's current position when tapped.
        holder.itemView.setOnClickListener { v ->
            val current = holder.adapterPosition
            // NO_POSITION means the row is being removed or is not yet laid out, so that tap is
            // ignored. Otherwise the current index, not the bound one, is passed on.
            if (current != RecyclerView.NO_POSITION) {
                CountClickListener(this, current).onClick(v)
            }
        }
    }
}
