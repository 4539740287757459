/*
 * Lists wrapped StickerModel items in StickerViewHolder rows built from the custom pack-detail
 * layout. Each holder receives this adapter's callback to report taps.
 */
package app.sticker.adapter.sticker

import android.view.View
import ui.list.BindingViewHolder
import ui.list.Wrapper
import ui.list.base.BaseWrapperAdapter
import com.rallevex.sticker.R
import com.rallevex.sticker.model.StickerModel

class StickerAdapter(val callback: (StickerModel) -> Unit) : BaseWrapperAdapter<StickerModel>() {

    override fun getItemLayout(viewType: Int) = R.layout.item_custom_sticker_pack_detail

    override fun createViewHolder(viewType: Int, view: View): BindingViewHolder<Wrapper<StickerModel>> {
        return StickerViewHolder(view, callback)
    }

    override fun onBindViewHolder(holder: BindingViewHolder<Wrapper<StickerModel>>, position: Int) {
        // Uses bindingAdapterPosition instead of the position argument, so both the item and the
        // index are relative to this adapter. The base onBindViewHolder is not called.
        val item = getItem(holder.bindingAdapterPosition)
        holder.bind(item, holder.bindingAdapterPosition, itemCount)
    }
}
