/*
 * Binds one wrapped BannerItem into its data-binding layout. On every bind it replaces the row's
 * click listener with a DataClickListener that holds this holder and the wrapper.
 */
package app.ui.click.data

import android.view.View
import androidx.databinding.DataBindingUtil
import com.rallevex.sticker.model.BannerItem
import app.sticker.databinding.BannerItemBinding
import ui.list.Wrapper
import ui.list.BindingViewHolder
import ui.list.WrapperViewHolder

class BannerViewHolder(
    view: View,
    val callback: ((BannerItem) -> Unit)?
) : BindingViewHolder<Any>(view) {
    private val binding: BannerItemBinding by lazy {
        DataBindingUtil.bind(itemView)
            ?: throw IllegalArgumentException("cannot find the matched layout.")
    }

    override fun bind(data: Any, position: Int, count: Int) {
        // This cast checks only that data is a Wrapper, not the type of the value inside it.
        val wrapper = data as Wrapper<BannerItem>
        binding.bannerItem = wrapper.value
        binding.executePendingBindings()
        itemView.setOnClickListener(DataClickListener(this, wrapper))
    }
}
