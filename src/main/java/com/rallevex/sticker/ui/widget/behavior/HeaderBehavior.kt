/*
 * Lets a header be dragged, or moved by a sibling's nested scroll, by changing its top-and-bottom
 * offset between a negative limit from getHeaderScrollRange and a positive one from
 * getCollapsedOffset. Touch drags begin once movement passes the touch slop, in
 * onInterceptTouchEvent or onTouchEvent. Nested scrolls are taken in onNestedPreScroll before the
 * sibling scrolls. All movement goes through scrollHeader and applyClampedOffset. When a drag or a
 * touch nested scroll ends, animateToTop eases the offset back to 0 if the header sits below its
 * first laid-out top.
 */
package com.rallevex.sticker.ui.widget.behavior

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.animation.DecelerateInterpolator
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.NestedScrollingChild2
import androidx.core.view.ViewCompat
import app.sticker.util.dp
import kotlin.math.abs

/**
 * 可上划隐藏的 Header
 *
 * @suppress
 */
open class HeaderBehavior(
    context: Context,
    attrs: AttributeSet?
) : ViewOffsetBehavior<View>(context, attrs) {

    /**
     * Drag state is shared by both touch paths. An activePointerId of -1 means no pointer is being
     * tracked.
     */
    private var isDragging = false
    private var lastTouchY = 0
    private var lastDownEvent: MotionEvent? = null
    private var flingAnimator: ValueAnimator? = null
    private var activePointerId = -1
    private var touchSlop = -1
    /**
     * Both caches use -1 as unset. Each is filled from the first view passed in and then kept.
     */
    private var scrollRangeCache = -1
    private var collapsedOffsetCache = -1
    /**
     * The header's top from its first layout. It stays -1 until then, which makes animateToTop do
     * nothing.
     */
    var initialTop = -1

    override fun onInterceptTouchEvent(
        parent: CoordinatorLayout,
        child: View,
        ev: MotionEvent
    ): Boolean {

        if (touchSlop < 0) {
            touchSlop = ViewConfiguration.get(parent.context).scaledTouchSlop
        }

        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                val x = ev.x.toInt()
                val y = ev.y.toInt()
                if (parent.isPointInChildBounds(child, x, y)) {
                    lastTouchY = y
                    activePointerId = ev.getPointerId(0)
                    // The previous copy is recycled before a new one is obtained, so only one held
                    // event exists at a time.
                    lastDownEvent?.recycle()
                    lastDownEvent = MotionEvent.obtain(ev)
                    isDragging = false
                } else {
                    return false
                }
            }

            MotionEvent.ACTION_MOVE -> {
                val activePointerIndex = ev.findPointerIndex(activePointerId)
                if (activePointerIndex == -1) return false
                val y = ev.getY(activePointerIndex).toInt()
                // lastTouchY stays at the press position until the slop is passed, so the first
                // dragging move applies the whole distance since the press.
                if (!isDragging && abs(y - lastTouchY) > touchSlop) {
                    isDragging = true
                }
                if (isDragging) {
                    val dy = lastTouchY - y
                    lastTouchY = y
                    scrollHeader(parent, child, dy, getHeaderScrollRange(child), getCollapsedOffset(child))
                }
            }

            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> {
                activePointerId = -1
                if (isDragging) {
                    animateToTop(child)
                }
                isDragging = false
            }
        }

        // Returning true once dragging makes CoordinatorLayout send the rest of the gesture to
        // onTouchEvent.
        return isDragging
    }

    open fun getHeaderScrollRange(header: View): Int {
        // This is the negative minimum offset. With a 600 px header and a dp(52) of 156 px, the
        // header can move up 444 px.
        if (scrollRangeCache == -1) {
            scrollRangeCache = header.dp(52) - header.height
        }
        return scrollRangeCache
    }

    fun getCollapsedOffset(view: View): Int {
        // This is the positive maximum offset, the view's top plus dp(58), reached by pulling the
        // header down.
        if (collapsedOffsetCache == -1) {
            collapsedOffsetCache = view.top + view.dp(58)
        }
        return collapsedOffsetCache
    }

    fun scrollHeader(
        coordinatorLayout: CoordinatorLayout,
        header: View,
        dy: Int,
        minOffset: Int,
        maxOffset: Int
    ): Int {
        // A positive dy, meaning the finger or content moves up, lowers the offset and raises the
        // header.
        return applyClampedOffset(getTopAndBottomOffset() - dy, minOffset, maxOffset)
    }

    /**
     * Returns how far the header moved (curOffset minus newOffset). It returns 0 when nothing
     * changed or when the current offset already lies outside the range. Example: offset -440 and
     * dy 50 target -490, which clamps to -444 and returns 4.
     */
    fun applyClampedOffset(offset: Int, minOffset: Int, maxOffset: Int): Int {
        val curOffset = getTopAndBottomOffset()
        if (minOffset <= curOffset && curOffset <= maxOffset) {
            val newOffset = offset.coerceIn(minOffset, maxOffset)
            if (curOffset != newOffset) {
                if (viewOffsetHelper != null) {
                    val offsetConsumed = newOffset

                    viewOffsetHelper?.let {
                        if (it.verticalOffsetEnabled && it.offsetTop != newOffset) {
                            it.offsetTop = newOffset
                            it.applyOffsets()
                        }
                    }

                    return curOffset - offsetConsumed
                } else {
                    tempTopBottomOffset = newOffset
                    return curOffset - newOffset
                }
            }
        }
        return 0
    }

    fun animateToTop(
        view: View
    ) {
        // Only a header pushed below its first top is eased back. One moved up stays where it was
        // left.
        if (view.top > initialTop && initialTop != -1) {
            val oldValue = getTopAndBottomOffset()
            if (oldValue == 0) {
                flingAnimator?.apply {
                    if (isRunning) {
                        cancel()
                    }
                }
                return
            }
            // One animator is made and then reused. Cancelling it first lets each new run start
            // from the current offset. Its updates go through applyClampedOffset with the same
            // limits as a drag.
            val animator =
                flingAnimator?.also {
                    it.cancel()
                } ?: ValueAnimator().also {
                    flingAnimator = it
                    it.interpolator = DecelerateInterpolator()
                    it.addUpdateListener { animation ->
                        applyClampedOffset(
                            animation.animatedValue as Int,
                            getHeaderScrollRange(view),
                            getCollapsedOffset(view)
                        )
                    }
                }
            animator.apply {
                duration = ANIM_THRESHOLD
                setIntValues(oldValue, 0)
                start()
            }
        }
    }

    override fun onTouchEvent(
        parent: CoordinatorLayout,
        child: View,
        ev: MotionEvent
    ): Boolean {

        if (touchSlop < 0) {
            touchSlop = ViewConfiguration.get(parent.context).scaledTouchSlop
        }

        if (ev.action == MotionEvent.ACTION_MOVE && isDragging) {
            val activePointerIndex = ev.findPointerIndex(activePointerId)
            if (activePointerIndex == -1) return true
            val y = ev.getY(activePointerIndex).toInt()
            val dy = lastTouchY - y
            lastTouchY = y
            scrollHeader(parent, child, dy, getHeaderScrollRange(child), getCollapsedOffset(child))
            return true
        }

        when(ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                isDragging = false
                val x = ev.x.toInt()
                val y = ev.y.toInt()
                if (parent.isPointInChildBounds(child, x, y)) {
                    lastTouchY = y
                    activePointerId = ev.getPointerId(0)
                    lastDownEvent?.recycle()
                    lastDownEvent = MotionEvent.obtain(ev)
                    // A press on the header that no child takes keeps the gesture, so it can drag.
                    return true
                }
            }
            MotionEvent.ACTION_MOVE -> {
                val pointerId = activePointerId
                if (pointerId == -1) return isDragging
                val activePointerIndex = ev.findPointerIndex(pointerId)
                if (activePointerIndex == -1) {
                    return isDragging
                }
                val y = ev.getY(activePointerIndex).toInt()

                // Crossing the slop here only starts the drag. The movement itself is applied by
                // the dragging branch on the next move.
                if (abs(y - lastTouchY) > touchSlop) {
                    isDragging = true
                }
            }

            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> {
                if (isDragging) {
                    animateToTop(child)
                }
                isDragging = false
                activePointerId = -1
            }
        }

        return isDragging
    }

    override fun onLayoutChild(
        parent: CoordinatorLayout,
        child: View,
        layoutDirection: Int
    ): Boolean {
        super.onLayoutChild(parent, child, layoutDirection)
        // Recorded only on the first layout, as the rest position that animateToTop compares
        // against.
        if (initialTop == -1) {
            initialTop = child.top
        }
        return true
    }

    override fun onNestedPreScroll(
        coordinatorLayout: CoordinatorLayout,
        child: View,
        target: View,
        dx: Int,
        dy: Int,
        consumed: IntArray,
        type: Int
    ) {
        val min: Int
        when {
            // A dy of 0, or a downward scroll while the target can still scroll up (the else
            // branch), consumes nothing.
            dy == 0 -> consumed
            // Content scrolling up moves the header up first. Only the part the header did not
            // take is left for the target.
            dy > 0 -> {
                consumed[1] = scrollHeader(
                    coordinatorLayout,
                    child,
                    dy,
                    getHeaderScrollRange(
                        child
                    ),
                    getCollapsedOffset(
                        child
                    )
                )
            }
            // Scrolling down reaches the header only once the target is at its top. A fling can
            // bring the header back to offset 0 at most, while a touch scroll can pull it down to
            // the collapsed offset. A fling step the header cannot take stops the target's nested
            // scroll.
            !target.canScrollVertically(-1) -> {
                min = if (type == ViewCompat.TYPE_NON_TOUCH) 0 else getCollapsedOffset(
                    child
                )
                consumed[1] = scrollHeader(
                    coordinatorLayout,
                    child,
                    dy,
                    getHeaderScrollRange(
                        child
                    ),
                    min
                )
                if (consumed[1] == 0 &&
                    type == ViewCompat.TYPE_NON_TOUCH
                ) {
                    (target as NestedScrollingChild2).stopNestedScroll(type)
                }
            }
            else -> consumed
        }
    }

    override fun onStartNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: View,
        directTargetChild: View,
        target: View,
        axes: Int,
        type: Int
    ): Boolean {
        // Only vertical nested scrolls are taken. Starting one cancels a running snap-back so the
        // two do not compete.
        val startedScroll = axes and ViewCompat.SCROLL_AXIS_VERTICAL != 0
        if (startedScroll) {
            flingAnimator?.also { it.cancel() }
        }
        return startedScroll
    }

    override fun onStopNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: View,
        target: View,
        type: Int
    ) {
        // Only the end of a touch scroll snaps the header back. A fling that ends here does not.
        if (type == ViewCompat.TYPE_TOUCH) {
            onNestedScrollStopped()
        }
        if (type == ViewCompat.TYPE_TOUCH) {
            animateToTop(child)
        }
    }
}

/**
 * Length in milliseconds of the snap-back animation in animateToTop.
 */
const val ANIM_THRESHOLD = 300L
