package app.sticker.edit.panel

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.sticker.databinding.StickerItemBinding3
import app.sticker.overlay.TextTemplate
import ui.list.Wrapper
import ui.list.BindingViewHolder
import ui.list.WrapperViewHolder

class TextTemplateViewHolder(view: View) : BindingViewHolder<Any?>(view) {

    /**
     * Fetched on first bind, this throws unless the item view was inflated through data binding.
     */
    private val binding: Lazy<ViewDataBinding> = lazy {
        DataBindingUtil.bind<ViewDataBinding>(itemView)
            ?: throw IllegalArgumentException("cannot find the matched layout.")
    }

    override fun bind(data: Any?, position: Int, count: Int) {
        data as Wrapper<TextTemplate>
        (binding.value as StickerItemBinding3).run {
            item = data.value
            executePendingBindings()
        }
    }
}
