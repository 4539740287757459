/*
 * Moves the banner's pager forward one page, wrapping past the last page to page 0. It reposts
 * itself every 2000 ms for as long as the adapter lists more than one item.
 */
package app.ui.widget

import app.ui.click.data.BannerItemAdapter
import com.rallevex.sticker.ui.widget.Banner

class AutoScrollTask(private val banner: Banner) : Runnable {

    override fun run() {
        if (banner.pager.adapter == null) {
            return
        }
        val adapter = banner.pager.adapter as BannerItemAdapter
        // With one item or none, the task returns without reposting, so auto-scroll stops.
        if (adapter.currentList.size > 1) {
            banner.pager.setCurrentItem(
                (banner.pager.currentItem + 1) % banner.pager.adapter!!
                    .itemCount, true
            )
            banner.postDelayed(this, 2000)
        }
    }
}
