/*
 * Sizes and lays out a view below a header that the subclass's findHeaderView picks. Measuring
 * gives the view the parent height minus the header's measured height plus getScrollRange, so
 * subclasses decide how much room it gets as the header scrolls away. Layout then places the view
 * under the header's bottom using its gravity. With no header, layout falls back to the superclass
 * and measuring to CoordinatorLayout's default.
 */
package com.rallevex.sticker.ui.widget.behavior

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.GravityCompat

abstract class HeaderScrollingViewBehavior(
    context: Context,
    attrs: AttributeSet
): ViewOffsetBehavior<View>(context, attrs) {

    private val parentBounds = Rect()
    private val outRect = Rect()

    abstract fun findHeaderView(views: List<View>): View?

    override fun layoutChild(parent: CoordinatorLayout, child: View, layoutDirection: Int) {
        val deps = parent.getDependencies(child)
        val headerView = findHeaderView(deps)

        if (headerView != null) {
            val lp = child.layoutParams as CoordinatorLayout.LayoutParams
            // The bottom bound is pushed down by the header's bottom. This keeps a full parent
            // height of room below the header instead of cutting the area off at the parent's
            // edge.
            parentBounds.set(
                parent.paddingLeft + lp.leftMargin,
                headerView.bottom + lp.topMargin,
                parent.width - parent.paddingRight - lp.rightMargin,
                parent.height + headerView.bottom - parent.paddingBottom - lp.bottomMargin
            )

            val absGravity: Int = when (lp.gravity) {
                // A gravity of 0 (unset) is treated as start and top. GravityCompat then resolves
                // start and end for the layout direction.
                0 -> Gravity.START or Gravity.TOP
                else -> lp.gravity
            }

            GravityCompat.apply(
                absGravity,
                child.measuredWidth,
                child.measuredHeight,
                parentBounds,
                outRect,
                layoutDirection
            )

            child.layout(
                outRect.left,
                outRect.top,
                outRect.right,
                outRect.bottom
            )
        } else {
            super.layoutChild(parent, child, layoutDirection)
        }
    }

    open fun getScrollRange(v: View): Int = v.measuredHeight

    override fun onMeasureChild(
        parent: CoordinatorLayout,
        child: View,
        parentWidthMeasureSpec: Int,
        widthUsed: Int,
        parentHeightMeasureSpec: Int,
        heightUsed: Int
    ): Boolean {
        val childLayoutHeight = child.layoutParams.height

        if (childLayoutHeight == ViewGroup.LayoutParams.MATCH_PARENT ||
            childLayoutHeight == ViewGroup.LayoutParams.WRAP_CONTENT) {
            val deps = parent.getDependencies(child)
            val header = findHeaderView(deps)

            if (header != null) {
                val availableHeight = View.MeasureSpec.getSize(parentHeightMeasureSpec)
                // A spec size of 0 falls back to the parent's current height.
                val height = if (availableHeight == 0) parent.height else availableHeight

                val childHeightSpec: Int =
                    if (childLayoutHeight == ViewGroup.LayoutParams.MATCH_PARENT) {
                        // Example: a 2000 px parent, a 600 px header and the default range of the
                        // header's measured height give exactly 2000 px. WRAP_CONTENT gets the
                        // same size, but as an upper bound.
                        View.MeasureSpec.makeMeasureSpec(height - header.measuredHeight + getScrollRange(header),
                            View.MeasureSpec.EXACTLY
                        )
                    } else {
                        View.MeasureSpec.makeMeasureSpec(height - header.measuredHeight + getScrollRange(header),
                            View.MeasureSpec.AT_MOST
                        )
                    }

                parent.onMeasureChild(
                    child,
                    parentWidthMeasureSpec,
                    widthUsed,
                    childHeightSpec,
                    heightUsed
                )
                // Returning true tells CoordinatorLayout the child is measured. Returning false
                // below leaves it to the default measure.
                return true
            }
        }

        return false
    }

    companion object
}
