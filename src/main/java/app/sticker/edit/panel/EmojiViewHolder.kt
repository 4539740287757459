/*
 * Binds the row's string to its UrlImageBinding as the url.
 */
package app.sticker.edit.panel

import android.view.View
import androidx.databinding.DataBindingUtil
import app.sticker.databinding.UrlImageBinding
import ui.list.Wrapper
import ui.list.BindingViewHolder
import ui.list.WrapperViewHolder

class EmojiViewHolder(view: View) : WrapperViewHolder<String>(view) {
    /**
     * The binding is created on the first bind call and throws if itemView's layout has no data
     * binding.
     */
    private val binding: UrlImageBinding by lazy {
        DataBindingUtil.bind(itemView)
            ?: throw IllegalArgumentException("cannot find the matched layout.")
    }

    override fun bind(data: Wrapper<String>, position: Int, count: Int) {
        binding.url = data.value
        // Applies the new url during this bind instead of waiting for the next frame.
        binding.executePendingBindings()
    }
}
