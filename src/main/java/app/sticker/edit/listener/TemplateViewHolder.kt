/*
 * View holder that reads each value as an Int and hands it to ColorBaseBinding as the row's color;
 * a value of another type fails the cast.
 */
package app.sticker.edit.listener

import android.view.View
import androidx.databinding.DataBindingUtil
import app.sticker.databinding.ColorBaseBinding
import ui.list.Wrapper
import ui.list.WrapperViewHolder

class TemplateViewHolder(view: View) : WrapperViewHolder<Any>(view) {
	private val binding by lazy {
		requireNotNull(DataBindingUtil.bind<ColorBaseBinding>(itemView)) { "cannot find the matched layout." }
	}

	override fun bind(data: Wrapper<Any>, position: Int, extra: Int) {
		binding.color = data.value as Int
		binding.executePendingBindings()
	}
}
