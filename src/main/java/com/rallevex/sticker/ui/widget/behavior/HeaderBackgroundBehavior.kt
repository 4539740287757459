/*
 * Places a background view just above the header's space_toolbar view and scales it as the header
 * moves. The first measure grows the view by the header behavior's collapsed offset and caches
 * that offset. Layout puts the view's bottom at the toolbar space. Each header move re-aligns the
 * view there and recomputes its scale from the view's top. The scale is largest while the top is
 * near zero and falls to 1 once the top reaches the collapsed offset.
 */
package com.rallevex.sticker.ui.widget.behavior

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import com.rallevex.sticker.R
import kotlin.math.abs
import kotlin.math.max

class HeaderBackgroundBehavior(
    context: Context,
    attrs: AttributeSet
) : ViewOffsetBehavior<View>(context, attrs) {

    private var headerView: View? = null

    private var initialTop = 0
    private var collapsedOffset = 0
    private val tempRect = Rect()

    override fun layoutChild(parent: CoordinatorLayout, child: View, layoutDirection: Int) {
        val dependencies = parent.getDependencies(child)
        val headerView = findHeaderView(dependencies)
        if (headerView != null) {
            val lp = child.layoutParams as CoordinatorLayout.LayoutParams
            // The bottom edge is the toolbar space's top, taken relative to the parent through the
            // header's top, minus bottomMargin. The top edge is that bottom less the measured
            // height, pushed down by topMargin.
            tempRect.set(
                parent.paddingStart + lp.marginStart,
                headerView.top + headerView.findViewById<View>(R.id.space_toolbar).top - lp.bottomMargin - child.measuredHeight + lp.topMargin,
                parent.width - parent.paddingEnd - lp.marginEnd,
                headerView.top + headerView.findViewById<View>(R.id.space_toolbar).top - lp.bottomMargin
            )

            if (initialTop == 0) {
                initialTop = headerView.top
            }

            child.layout(tempRect.left, tempRect.top, tempRect.right, tempRect.bottom)
        } else {
            super.layoutChild(parent, child, layoutDirection)
        }
    }

    fun findHeaderView(views: List<View>): View? {
        views.forEach { view ->
            if ((view.layoutParams as CoordinatorLayout.LayoutParams).behavior is HeaderBehavior) {
                return view
            }
        }
        return null
    }

    override fun layoutDependsOn(parent: CoordinatorLayout, child: View, dependency: View): Boolean {
        return (dependency.layoutParams as CoordinatorLayout.LayoutParams).behavior is HeaderBehavior
    }

    override fun onDependentViewChanged(parent: CoordinatorLayout, child: View, dependency: View): Boolean {
        if (headerView == null) {
            headerView = dependency.findViewById(R.id.space_toolbar)
        }
        // headerView here caches the space_toolbar view found on the first call. The offset lands
        // the child's bottom on that view's top.
        ViewCompat.offsetTopAndBottom(child, dependency.top + headerView!!.top - child.bottom)

        val isHeaderView = (dependency.layoutParams as CoordinatorLayout.LayoutParams).behavior is HeaderBehavior
        val factor = if (isHeaderView) {
            ((1 - (1f - child.top.toFloat() / collapsedOffset)).let {
                val current = max(0f, 1 - it * it)
                1f + ((dependency.height + collapsedOffset)/child.height.toFloat() - 1f) * current
            }).let {
                abs(it.coerceIn(1f, ((dependency.height + collapsedOffset)/child.height.toFloat())))
            }
        } else {
            1f
        }
        child.scaleX = factor
        child.scaleY = factor

        return false
    }

    override fun onMeasureChild(
        parent: CoordinatorLayout,
        child: View,
        parentWidthMeasureSpec: Int,
        widthUsed: Int,
        parentHeightMeasureSpec: Int,
        heightUsed: Int
    ): Boolean {
        val deps = parent.getDependencies(child)
        val headerView = findHeaderView(deps)
        // measuredHeight is 0 only before the first measure, so the height is enlarged once.
        // Returning false lets CoordinatorLayout measure the child with the enlarged height.
        if (headerView != null && child.measuredHeight == 0) {
            val lp = child.layoutParams
            lp.height = lp.height + (headerView.layoutParams as CoordinatorLayout.LayoutParams).behavior.let {
                it as HeaderBehavior
            }.getCollapsedOffset(headerView)
            collapsedOffset = (headerView.layoutParams as CoordinatorLayout.LayoutParams).behavior.let {
                it as HeaderBehavior
            }.getCollapsedOffset(headerView)

        }
        return false
    }
}
