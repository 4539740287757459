/*
 * Puts one wrapped string into a row by setting the text variable of the row's data binding.
 */
package app.sticker.adapter.keyword

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.sticker.databinding.TextItemBinding2
import ui.list.Wrapper
import ui.list.WrapperViewHolder

class KeywordViewHolder(view: View) : WrapperViewHolder<String>(view) {

    /**
     * Bound on first use only; throws if itemView has no data binding.
     */
    private val binding by lazy {
        DataBindingUtil.bind<ViewDataBinding>(itemView)
            ?: throw IllegalArgumentException("cannot find the matched layout.")
    }

    override fun bind(data: Wrapper<String>, position: Int, sub: Int) {
        val wrapper = data
        val binding = binding as TextItemBinding2
        binding.text = wrapper.value
        // Applies the text now instead of on the next frame.
        binding.executePendingBindings()
    }
}
