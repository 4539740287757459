package com.rallevex.sticker.ui.widget.behavior

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.sticker.edit2.ViewOffsetHelper

/**
 * Behavior that lays its child out, then keeps it moved by a top/bottom offset that survives
 * later layouts. An offset set before the first layout waits in tempTopBottomOffset.
 */
open class ViewOffsetBehavior<V : View>(context: Context, attrs: AttributeSet?) :
    CoordinatorLayout.Behavior<V>(context, attrs) {

    var viewOffsetHelper: ViewOffsetHelper? = null
    var tempTopBottomOffset = 0

    override fun onLayoutChild(parent: CoordinatorLayout, child: V, layoutDirection: Int): Boolean {
        layoutChild(parent, child, layoutDirection)
        val helper = viewOffsetHelper ?: ViewOffsetHelper(child).also { viewOffsetHelper = it }
        // The new layout position is the base the offsets are measured from.
        helper.layoutTop = child.top
        helper.layoutLeft = child.left
        if (tempTopBottomOffset != 0) {
            helper.offsetTop = tempTopBottomOffset
            tempTopBottomOffset = 0
        }
        helper.applyOffsets()
        return true
    }

    open fun layoutChild(parent: CoordinatorLayout, child: V, layoutDirection: Int) {
        parent.onLayoutChild(child, layoutDirection)
    }

    fun getTopAndBottomOffset(): Int = viewOffsetHelper?.offsetTop ?: 0

    /** Called when a touch-driven nested scroll ends. */
    open fun onNestedScrollStopped() {
    }
}
