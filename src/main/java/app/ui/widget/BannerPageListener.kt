/*
 * Keeps the banner's page indicator in step with the pager and wraps paging at the ends. A drag or
 * settle stops auto-scroll and marks the scroll as user-driven. A selection restarts auto-scroll
 * and, during a user scroll, records the position. When the pager goes idle, a recorded position
 * at either end jumps, without animation, to the matching inner page at the other end.
 */
package app.ui.widget

import androidx.viewpager2.widget.ViewPager2
import app.ui.click.data.BannerItemAdapter
import com.rallevex.sticker.ui.widget.Banner

class BannerPageListener(private val banner: Banner) : ViewPager2.OnPageChangeCallback() {
    var userScrolling = false
    /**
     * Last page selected during a user scroll; -1 until one happens.
     */
    var pendingPosition = -1

    override fun onPageScrollStateChanged(state: Int) {
        when (state) {
            ViewPager2.SCROLL_STATE_IDLE -> {
                userScrolling = false
                // Example: with itemCount 5, settling on 0 jumps to 3 and settling on 4 jumps to
                // 1.
                if (pendingPosition == 0) {
                    banner.pager.setCurrentItem(banner.pager.adapter!!.itemCount - 2, false)
                } else if (pendingPosition == banner.pager.adapter!!.itemCount - 1) {
                    banner.pager.setCurrentItem(1, false)
                }
            }
            ViewPager2.SCROLL_STATE_DRAGGING -> {
                userScrolling = true
                banner.stopAutoScroll()
            }
            ViewPager2.SCROLL_STATE_SETTLING -> {
                // Settling also stops auto-scroll; onPageSelected starts it again.
                userScrolling = true
                banner.stopAutoScroll()
            }
        }
    }

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
        val adapter = banner.pager.adapter as BannerItemAdapter
        // Passes the indicator the mapped page and the fraction scrolled toward the next one,
        // which it uses to stretch dots.
        val actualPosition = adapter.getRealPosition(position)
        val dest = banner.indicator
        dest.selectedIndex = actualPosition
        dest.selectedOffset = positionOffset
        dest.invalidate()
    }

    override fun onPageSelected(position: Int) {
        // Positions are only recorded for user scrolls, so the idle jump above follows those
        // alone.
        if (userScrolling) {
            pendingPosition = position
        }
        banner.startAutoScroll()
        val adapter = banner.pager.adapter as BannerItemAdapter
        val actualPosition = adapter.getRealPosition(position)
        val dest = banner.indicator
        dest.currentIndex = actualPosition
        // Zeroing the offset makes the indicator draw the settled page with no stretch.
        dest.selectedOffset = 0f
        dest.invalidate()
    }
}
