/*
 * Lists text templates with one layout and calls the callback with a row's template when that row
 * is tapped.
 */
package app.sticker.edit.panel

import android.view.View
import com.rallevex.sticker.R
import app.sticker.overlay.TextTemplate
import ui.list.BindingViewHolder
import ui.list.Wrapper
import ui.list.WrapperViewHolder
import ui.list.base.BaseWrapperAdapter

class TextTemplateAdapter(private val callback: (TextTemplate) -> Unit) :
    BaseWrapperAdapter<TextTemplate>() {

    /**
     * Stays -1 until a row whose template is selected is bound; each such bind overwrites it with
     * that row's position.
     */
    private var selectedPosition = -1

    override fun getItemLayout(viewType: Int): Int {
        return R.layout.item_text_template
    }

    override fun createViewHolder(viewType: Int, view: View): WrapperViewHolder<TextTemplate> {
        return TextTemplateViewHolder(view)
    }

    override fun onBindViewHolder(holder: BindingViewHolder<Wrapper<TextTemplate>>, position: Int) {
        super.onBindViewHolder(holder, position)
        if (getItem(position).value.selected) {
            selectedPosition = position
        }
        // The item is looked up at click time, using the position captured at bind.
        holder.itemView.setOnClickListener {
            callback(
                getItem(position).value
            )
        }
    }
}
