/*
 * Lists Banner rows from item_banner, each bound by a BannerPagerViewHolder that is given
 * bannerCallback, so a chosen banner item reaches the caller's function.
 */
package app.ui.click.data

import android.view.View
import com.rallevex.sticker.R
import com.rallevex.sticker.model.BannerItem
import ui.list.BindingViewHolder
import ui.list.DiffListAdapter
import com.rallevex.sticker.model.Banner

class BannerAdapter(val bannerCallback: (BannerItem) -> Unit) : DiffListAdapter<Banner>() {
    override fun getItemLayout(position: Int) = R.layout.item_banner

    override fun createViewHolder(viewType: Int, view: View): BindingViewHolder<Banner> {
        return BannerPagerViewHolder(view, bannerCallback)
    }
}
