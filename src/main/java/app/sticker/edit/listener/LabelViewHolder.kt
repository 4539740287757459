/*
 * View holder that shows a BaseItem through BaseIconBinding, created on first use; a row without
 * that binding fails requireNotNull, and a value of another type fails the cast.
 */
package app.sticker.edit.listener

import android.view.View
import androidx.databinding.DataBindingUtil
import app.sticker.databinding.BaseIconBinding
import app.sticker.overlay.BaseItem
import ui.list.Wrapper
import ui.list.WrapperViewHolder

class LabelViewHolder(view: View) : WrapperViewHolder<Any>(view) {
	private val binding by lazy {
		requireNotNull(DataBindingUtil.bind<BaseIconBinding>(itemView)) { "cannot find the matched layout." }
	}

	override fun bind(data: Wrapper<Any>, position: Int, extra: Int) {
		binding.item = data.value as BaseItem
		binding.executePendingBindings()
	}
}
