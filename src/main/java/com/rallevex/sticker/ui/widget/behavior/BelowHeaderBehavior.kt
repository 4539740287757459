/*
 * Keeps a view laid out directly under the header whose behavior is a HeaderBehavior, and moves it
 * whenever that header moves. Its scroll range feeds the sizing done in
 * HeaderScrollingViewBehavior. After each move, offsetListener is told the header's current
 * bottom, the view's top and the view's height.
 */
package com.rallevex.sticker.ui.widget.behavior

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import app.sticker.util.dp

open class BelowHeaderBehavior(
    context: Context,
    attrs: AttributeSet
) : HeaderScrollingViewBehavior(context, attrs) {

    private var headerOffset = 0
    var offsetListener: ((headerBottom: Int, viewTop: Int, viewHeight: Int) -> Unit)? = null

    override fun findHeaderView(views: List<View>): View? {
        views.forEach { view ->
            if ((view.layoutParams as CoordinatorLayout.LayoutParams).behavior is HeaderBehavior) {
                return view
            }
        }
        return null
    }

    /**
     * Latches headerOffset to the header's first positive top and then keeps it. Through the
     * measuring in HeaderScrollingViewBehavior, the view's height becomes the available height
     * minus dp(52) minus that top; for example 2000 - 156 - 100 = 1744.
     */
    override fun getScrollRange(v: View): Int {
        if (headerOffset == 0 && v.top > 0) {
            headerOffset = v.top
        }
        return v.measuredHeight - v.dp(52) - headerOffset
    }

    override fun layoutDependsOn(parent: CoordinatorLayout, child: View, dependency: View): Boolean {
        val lp = dependency.layoutParams as CoordinatorLayout.LayoutParams
        return lp.behavior is HeaderBehavior
    }

    override fun onDependentViewChanged(
        parent: CoordinatorLayout,
        child: View,
        dependency: View
    ): Boolean {
        // Shifts the child by the gap between its top and the header's bottom, so it stays flush
        // under the header.
        ViewCompat.offsetTopAndBottom(child, dependency.bottom - child.top)

        offsetListener?.apply {
            val lp = dependency.layoutParams as CoordinatorLayout.LayoutParams
            val headerBehavior = lp.behavior as HeaderBehavior
            val offset = headerBehavior.getTopAndBottomOffset()
            this(getScrollRange(dependency) + offset,
                child.top, child.measuredHeight
            )
        }

        return false
    }
}
