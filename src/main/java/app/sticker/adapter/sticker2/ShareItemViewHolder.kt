/*
 * Binds one ShareItem into a row by setting the shareItem variable of the row's data binding, then
 * applies it at once.
 */
package app.sticker.adapter.sticker2

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.sticker.databinding.ShareItemBinding
import com.rallevex.sticker.model.ShareItem
import ui.list.BindingViewHolder

class ShareItemViewHolder(view: View) : BindingViewHolder<ShareItem>(view) {
    /**
     * Created on first access and reused across binds; throws if the row layout has no data
     * binding.
     */
    private val binding by lazy {
        DataBindingUtil.bind<ViewDataBinding>(itemView)
            ?: throw IllegalArgumentException("cannot find the matched layout.")
    }

    override fun bind(data: ShareItem, position: Int, sub: Int) {
        val item = data
        val binding = binding as ShareItemBinding
        // The layout's own binding expressions decide which ShareItem fields appear.
        binding.shareItem = item
        binding.executePendingBindings()
    }
}
