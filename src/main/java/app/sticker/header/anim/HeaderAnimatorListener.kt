/*
 * Moves a header on each frame of a ValueAnimator. The frame's integer value goes to the
 * behavior's applyClampedOffset together with the child's scroll range and collapsed offset, and
 * both of those are read again on every frame, so layout changes during the animation are picked
 * up.
 */
package app.sticker.header.anim

import android.animation.ValueAnimator
import android.view.View
import com.rallevex.sticker.ui.widget.behavior.HeaderBehavior

class HeaderAnimatorListener(private val headerBehavior: HeaderBehavior, private val child: View) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator?) {
        // The animator must produce Int values, or this cast throws.
        val y = animation!!.animatedValue as Int
        headerBehavior.applyClampedOffset(
            y,
            headerBehavior.getHeaderScrollRange(child),
            headerBehavior.getCollapsedOffset(child)
        )
    }
}
