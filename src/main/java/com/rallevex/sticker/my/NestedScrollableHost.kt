/*
 * Wraps a single scrollable child placed inside a ViewPager2 and decides, gesture by gesture,
 * whether ancestors may take over the touch stream. It finds the nearest ViewPager2 ancestor. Only
 * when the child can scroll along that pager's axis does it record where the gesture started and
 * switch requestDisallowInterceptTouchEvent on its parent. It does no intercepting of its own
 * beyond what FrameLayout does.
 */
package com.rallevex.sticker.my

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2
import androidx.viewpager2.widget.ViewPager2.ORIENTATION_HORIZONTAL
import androidx.viewpager2.widget.ViewPager2.ORIENTATION_VERTICAL
import kotlin.math.absoluteValue

class NestedScrollableHost(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop

    private val child: View?
        get() = if (childCount > 0) getChildAt(0) else null

    /**
     * Walks up the parent chain on every access and is null when no ViewPager2 encloses this view.
     */
    private val parentViewPager: ViewPager2?
        get() {
            var v: View? = parent as? View
            while (v != null && v !is ViewPager2) {
                v = v.parent as? View
            }
            return v as? ViewPager2
        }

    private var initialX = 0.0f
    private var initialY = 0.0f

    private fun canScrollAlongAxis(orientation: Int, delta: Float): Boolean {
        var canScroll = false
        // A drag moves content opposite to the finger: a rightward drag with delta +30 checks
        // scrolling toward the start (direction -1), and delta 0 gives direction 0. A missing
        // child yields false.
        val direction = -Math.signum(delta).toInt()
        when (orientation) {
            ORIENTATION_HORIZONTAL -> child?.run { canScroll = canScrollHorizontally(direction) }
            ORIENTATION_VERTICAL -> child?.run { canScroll = canScrollVertically(direction) }
            else -> throw IllegalArgumentException()
        }
        return canScroll
    }



    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        parentViewPager?.orientation?.let { viewPagerOrientation ->
            if (canScrollAlongAxis(viewPagerOrientation, -1f) || canScrollAlongAxis(viewPagerOrientation, 1f)) {
                when (ev.action) {
                    MotionEvent.ACTION_DOWN -> {
                        initialX = ev.x
                        initialY = ev.y
                        parent.requestDisallowInterceptTouchEvent(true)
                    }
                    MotionEvent.ACTION_MOVE -> {
                        val dx = ev.x - initialX
                        val dy = ev.y - initialY
                        val isVpHorizontal = viewPagerOrientation == ORIENTATION_HORIZONTAL
                        // Halving the along-axis delta means a drag counts as along the pager only
                        // when it is more than twice as long on that axis. With a horizontal
                        // pager, dx 40 and dy 25 give 20 against 25, so the drag is treated as
                        // crossing the pager.
                        val dxScaled = if (isVpHorizontal) dx * 0.5f else dx
                        val dyScaled = if (isVpHorizontal) dy else dy * 0.5f

                        if (dxScaled.absoluteValue > touchSlop || dyScaled.absoluteValue > touchSlop) {
                            if (isVpHorizontal == (dyScaled.absoluteValue > dxScaled.absoluteValue)) {
                                // gesture runs across the pager's axis, so parents may intercept
                                parent.requestDisallowInterceptTouchEvent(false)
                            } else {
                                // gesture runs along the pager's axis: keep it only while the child can still scroll that way
                                if (canScrollAlongAxis(viewPagerOrientation, if (isVpHorizontal) dx else dy)) {
                                    parent.requestDisallowInterceptTouchEvent(true)
                                } else {
                                    parent.requestDisallowInterceptTouchEvent(false)
                                }

                            }
                        }
                    }
                    else -> {}
                }
            }
        }
        return super.onInterceptTouchEvent(ev)
    }

}
