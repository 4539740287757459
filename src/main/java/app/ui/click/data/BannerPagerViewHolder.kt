/*
 * Binds one Banner into a paging widget. It submits the banner's items, each wrapped, to the inner
 * pager's BannerItemAdapter, sizes the indicator to match, refreshes, then jumps to the first real
 * page. The pager's adapter must already be a BannerItemAdapter, or the cast throws.
 */
package app.ui.click.data

import android.view.View
import androidx.databinding.DataBindingUtil
import com.rallevex.sticker.model.Banner
import com.rallevex.sticker.model.BannerItem
import app.sticker.databinding.BannerBinding
import ui.list.BindingViewHolder
import ui.list.Wrapper

class BannerPagerViewHolder(
    view: View,
    private val callBack: (BannerItem) -> Unit
) : BindingViewHolder<Any>(view) {
    /**
     * Bound lazily on first access; throws if itemView's layout has no data binding.
     */
    private val binding: BannerBinding by lazy {
        DataBindingUtil.bind(itemView)
            ?: throw IllegalArgumentException("cannot find the matched layout.")
    }

    override fun bind(data: Any, position: Int, count: Int) {
        val b = data as Banner
        val banner = binding.banner
        val bannerItems = b.banneres
        (banner.pager.adapter as BannerItemAdapter).submitList(bannerItems.map { Wrapper(it) })
        val indicator = banner.indicator
        // Uses the real item count, not the pager's count, which includes two padding pages.
        indicator.count = bannerItems.size
        indicator.requestLayout()
        banner.refresh()
        // Page 0 is the looped copy of the last item, so start on the first real page
        banner.pager.setCurrentItem(1, false)
        binding.executePendingBindings()
        binding.banner.callback = callBack
    }
}
