/*
 * Adapter that inflates item_text_style rows and binds them through LabelViewHolder, so every
 * value must be a BaseItem. Each bind gives the row a new ModeToggleClickListener holding this
 * adapter, the holder and the position at bind time.
 */
package app.sticker.edit.listener

import android.view.View
import com.rallevex.sticker.R
import ui.list.BindingViewHolder
import ui.list.Wrapper
import ui.list.base.BaseWrapperAdapter

class IntClickAdapter(val callback: (Int) -> Unit) :
	BaseWrapperAdapter<Any>() {
	override fun getItemLayout(viewType: Int): Int {
		return R.layout.item_text_style
	}

	override fun createViewHolder(viewType: Int, view: View): BindingViewHolder<Wrapper<Any>> {
		return LabelViewHolder(view)
	}

	override fun onBindViewHolder(holder: BindingViewHolder<Wrapper<Any>>, position: Int) {
		super.onBindViewHolder(holder, position)
		holder.itemView.setOnClickListener(ModeToggleClickListener(this, holder, position))
	}
}
