/*
 * Adapter for the sticker edit list in which every row uses one layout and a StickerViewHolder.
 * All holders share a single AdapterConfig, whose click callbacks the caller sets through the
 * constructor lambda.
 */
package app.sticker.edit

import android.view.View
import com.rallevex.sticker.R
import com.rallevex.sticker.model.StickerModel
import ui.list.BindingViewHolder
import ui.list.Wrapper
import ui.list.WrapperViewHolder
import ui.list.base.BaseWrapperAdapter

class StickerPackAdapter(callback: AdapterConfig.() -> Unit) : BaseWrapperAdapter<StickerModel>() {

    val config = AdapterConfig().also(callback)

    override fun submitList(list: List<Wrapper<StickerModel>>?) {
        // Every row is rebound once the new list is committed, because each row shows itemCount
        // and that value changes for all rows when the list size changes.
        super.submitList(list) {
            notifyDataSetChanged()
        }
    }

    override fun getItemLayout(viewType: Int): Int {
        return R.layout.item_sticker_edit
    }

    override fun createViewHolder(viewType: Int, view: View): WrapperViewHolder<StickerModel> {
        return StickerViewHolder(view, config)
    }

    override fun onBindViewHolder(holder: BindingViewHolder<Wrapper<StickerModel>>, position: Int) {
        val item = getItem(holder.bindingAdapterPosition)
        holder.bind(item, holder.bindingAdapterPosition, itemCount)
    }

    class AdapterConfig {
        var onClick: ((StickerModel, Int) -> Unit)? = null
        var onSelected: ((Int) -> Unit)? = null
    }

}
