/*
 * Binds one text template row by setting it as the binding's item and flushing the bindings at
 * once.
 */
package app.sticker.edit.panel

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.sticker.databinding.StickerItemBinding3
import app.sticker.overlay.TextTemplate
import ui.list.Wrapper
import ui.list.BindingViewHolder
import ui.list.WrapperViewHolder

class TextTemplateViewHolder(view: View) : WrapperViewHolder<TextTemplate>(view) {

    private val binding: Lazy<ViewDataBinding> = lazy {
        DataBindingUtil.bind<ViewDataBinding>(itemView)
            ?: throw IllegalArgumentException("cannot find the matched layout.")
    }

    override fun bind(data: Wrapper<TextTemplate>, position: Int, count: Int) {
        (binding.value as StickerItemBinding3).run {
            item = data.value
            executePendingBindings()
        }
    }
}
