/*
 * Adapter listing FontInfo items in item_text_font rows, tinted by TintViewHolder. While binding,
 * it records the position of a downloaded item in selectedPosition and previousPosition, and gives
 * each row a SelectItemClickListener holding this adapter, the holder and the position.
 */
package app.sticker.edit.listener

import android.view.View
import com.rallevex.sticker.R
import app.sticker.overlay.FontInfo
import ui.list.BindingViewHolder
import ui.list.Wrapper
import ui.list.base.BaseWrapperAdapter

class SelectableColorAdapter(val callback: (FontInfo) -> Unit) :
    BaseWrapperAdapter<FontInfo>() {
    /**
     * -1 until a downloaded item is bound; afterwards it holds the last downloaded row bound, not
     * necessarily one on screen.
     */
    @JvmField
    var selectedPosition = -1
    @JvmField
    var previousPosition = -1

    override fun getItemLayout(viewType: Int): Int {
        return R.layout.item_text_font
    }

    override fun createViewHolder(viewType: Int, view: View): BindingViewHolder<Wrapper<FontInfo>> {
        return TintViewHolder(view)
    }

    override fun onBindViewHolder(holder: BindingViewHolder<Wrapper<FontInfo>>, position: Int) {
        // Remember where the currently selected item is bound
        if (getItem(holder.bindingAdapterPosition).value.downloaded) {
            selectedPosition = holder.bindingAdapterPosition
            // Both fields are written in the same bind, so a later downloaded row overwrites both.
            previousPosition = position
        }
        super.onBindViewHolder(holder, position)
        holder.itemView.setOnClickListener(SelectItemClickListener(this, holder, position))
    }
}
