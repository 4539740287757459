/*
 * Binds an AlbumItem into a data-binding layout that is created lazily on first bind.
 * executePendingBindings applies the values at once, so a recycled row shows the new album before
 * it is drawn.
 */
package app.ui.click.item

import android.view.View
import androidx.databinding.DataBindingUtil
import com.rallevex.sticker.model.AlbumItem
import app.sticker.databinding.AlbumItemBinding
import ui.list.BindingViewHolder

class AlbumViewHolder(view: View) : BindingViewHolder<Any>(view) {
    private val binding: AlbumItemBinding by lazy {
        DataBindingUtil.bind(itemView)
            ?: throw IllegalArgumentException("cannot find the matched layout.")
    }

    override fun bind(data: Any, position: Int, count: Int) {
        val item = data as AlbumItem
        binding.item = item
        binding.executePendingBindings()
    }
}
