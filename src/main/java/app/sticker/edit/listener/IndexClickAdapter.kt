/*
 * Adapter that inflates item_text_color rows and binds them through TemplateViewHolder, which
 * reads each value as a color Int. Each bind replaces the row's click listener with an
 * ItemClickListener holding this adapter and the position at bind time.
 */
package app.sticker.edit.listener

import android.view.View
import com.rallevex.sticker.R
import ui.list.BindingViewHolder
import ui.list.Wrapper
import ui.list.base.BaseWrapperAdapter

class IndexClickAdapter(val callback: (Int) -> Unit) :
    BaseWrapperAdapter<Any>() {
    override fun getItemLayout(viewType: Int): Int {
        return R.layout.item_text_color
    }

    override fun createViewHolder(viewType: Int, view: View): BindingViewHolder<Wrapper<Any>> {
        return TemplateViewHolder(view)
    }

    override fun onBindViewHolder(holder: BindingViewHolder<Wrapper<Any>>, position: Int) {
        super.onBindViewHolder(holder, position)
        holder.itemView.setOnClickListener(ItemClickListener(this, position))
    }
}
