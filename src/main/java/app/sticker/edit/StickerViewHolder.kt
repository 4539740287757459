/*
 * Binds one sticker row: it sets the sticker and the list size on a lazily created binding. It
 * then wires the icon to onSelected and the count text to onClick.
 */
package app.sticker.edit

import android.view.View
import androidx.databinding.DataBindingUtil
import app.sticker.databinding.StickerCountBinding
import com.rallevex.sticker.model.StickerModel
import ui.list.Wrapper
import ui.list.BindingViewHolder
import ui.list.WrapperViewHolder

class StickerViewHolder(
    view: View, val config: StickerPackAdapter.AdapterConfig
) : WrapperViewHolder<StickerModel>(view) {

    private val binding = lazy {
        DataBindingUtil.bind<StickerCountBinding>(itemView)
            ?: throw IllegalArgumentException("cannot find the matched layout.")
    }

    override fun bind(data: Wrapper<StickerModel>, position: Int, count: Int) {
        binding.value.run {
            stickerModel = data.value
            this.count = count
            executePendingBindings()
            iconView.setOnClickListener {
                // Uses the position captured at bind time, whereas the count text listener reads
                // bindingAdapterPosition at the moment it is clicked.
                config.onSelected?.invoke(position)
            }
            countText.setOnClickListener {
                config.onClick?.invoke(data.value, bindingAdapterPosition)
            }
        }
    }

}
