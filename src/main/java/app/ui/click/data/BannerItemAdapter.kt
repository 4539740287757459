/*
 * Feeds a looping banner pager. It reports two padding positions around the real items and maps
 * each shown position back to a list index before binding, passing the real list size as the
 * count.
 */
package app.ui.click.data

import android.view.View
import com.rallevex.sticker.R
import com.rallevex.sticker.model.BannerItem
import ui.list.BindingViewHolder
import ui.list.base.BaseWrapperAdapter
import ui.list.Wrapper

class BannerItemAdapter(val callback: (BannerItem) -> Unit) : BaseWrapperAdapter<BannerItem>() {
    override fun getItemLayout(position: Int) = R.layout.item_banner_item

    override fun createViewHolder(viewType: Int, view: View): BindingViewHolder<Wrapper<BannerItem>> =
        BannerViewHolder(view, callback)

    override fun onBindViewHolder(holder: BindingViewHolder<Wrapper<BannerItem>>, position: Int) {
        val item = getItem(getRealPosition(position))
        holder.bind(item, getRealPosition(position), currentList.size)
    }

    /**
     * An empty list stays at 0, so no padding pages appear; 3 items give 5 positions.
     */
    override fun getItemCount(): Int {
        return if (super.getItemCount() == 0) 0 else super.getItemCount() + 2
    }

    // The first position shows the last item and the last position shows the first, so the pages loop
    fun getRealPosition(position: Int): Int {
        // With 3 items (itemCount 5), positions 0, 1, 2, 3, 4 map to indexes 2, 0, 1, 2, 0.
        return when (position) {
            0 -> currentList.size - 1
            itemCount - 1 -> 0
            else -> position - 1
        }
    }
}
