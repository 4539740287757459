/*
 * Fills the frame with a horizontal ViewPager2 and pins a page indicator to the bottom end corner,
 * offset by a 6 dp margin. Pages turn by themselves through AutoScrollTask, which is posted on
 * this view. Item clicks go to BannerItemClickListener and page changes to BannerPageListener, and
 * both receive this banner. The scroll timer is started on attach, restarted by refresh, paused
 * while a finger is down and removed on detach.
 */
package com.rallevex.sticker.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2
import com.rallevex.sticker.model.BannerItem
import app.ui.click.data.BannerItemAdapter
import app.ui.widget.AutoScrollTask
import app.ui.widget.BannerItemClickListener
import app.ui.widget.BannerPageListener
import app.ui.widget.PageIndicatorView
import app.ui.widget.ViewClickLogger

/**
 * 自动轮播的横幅视图
 */
class Banner(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0) {

    val pager = ViewPager2(context)

    val indicator: PageIndicatorView

    private val pageMargin: Int

    private val autoScrollTask = AutoScrollTask(this)

    var callback: ((BannerItem) -> Unit)? = null

    init {
        // Keeps one page built on each side of the current one, so a neighbour is ready when a
        // scroll starts.
        pager.offscreenPageLimit = 1
        pager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        pager.layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        )
        val adapter = BannerItemAdapter(BannerItemClickListener(this))
        pager.adapter = adapter
        addView(pager)

        // Converts 6 dp to pixels, rounded to the nearest whole value: at density 3.0 this is (18
        // + 0.5).toInt() = 18 px.
        pageMargin = (6 * context.resources.displayMetrics.density + 0.5f).toInt()
        indicator = PageIndicatorView(context).apply {
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                bottomMargin = pageMargin
                rightMargin = pageMargin
                gravity = Gravity.BOTTOM or Gravity.END
            }
        }
        addView(indicator)
        pager.registerOnPageChangeCallback(BannerPageListener(this))
        pager.setOnClickListener(ViewClickLogger.INSTANCE)
    }

    fun startAutoScroll() {
        // postDelayed adds a new pending run on every call, so callers remove the old one first to
        // keep only one timer.
        postDelayed(autoScrollTask, 2000)
    }

    fun stopAutoScroll() {
        removeCallbacks(autoScrollTask)
    }

    /**
     * Called after a new item list: the indicator starts again on the first item and the
     * auto-scroll timer restarts from zero.
     */
    fun refresh() {
        indicator.currentIndex = 0
        indicator.selectedIndex = 0
        indicator.selectedOffset = 0f
        indicator.invalidate()
        stopAutoScroll()
        startAutoScroll()
    }

    // 按下时暂停自动轮播，抬起、取消或触摸到外部时恢复
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // While swiping is disabled, touches leave the timer alone and are only passed on.
        if (!pager.isUserInputEnabled) {
            return super.dispatchTouchEvent(ev)
        }
        when (ev?.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                stopAutoScroll()
            }
            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL,
            MotionEvent.ACTION_OUTSIDE -> {
                startAutoScroll()
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Stopping before starting leaves exactly one pending task, even if one was already posted
     * before attach.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        stopAutoScroll()
        startAutoScroll()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopAutoScroll()
    }
}
