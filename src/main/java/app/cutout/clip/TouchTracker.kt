package app.cutout.clip

import android.content.Context
import android.view.MotionEvent
import android.view.ViewConfiguration

/**
 * The pointer state StickerView keeps between touch events, and the callback it reports to.
 */
class TouchTracker(context: Context, val callback: TouchCallback) {

    interface TouchCallback {
        /** A gesture ended that was not a tap. */
        fun onGestureEnd()

        /** @return true to track the gesture. */
        fun onDown(ev: MotionEvent?): Boolean

        /** A tap ended. */
        fun onPointerUp(ev: MotionEvent?)

        fun onDrag(dx: Float, dy: Float, ev: MotionEvent)

        fun onTransform(scale: Float, angleDiff: Float, x: Float, y: Float)
    }

    val invalidPointerId = -1
    var primaryPointerId = invalidPointerId
    var secondaryPointerId = invalidPointerId

    val primaryPoint = Vector()
    val secondaryPoint = Vector()
    val downPoint = Vector()

    var dragging = false
    var rotating = false
    var tapCandidate = false

    val touchSlop = ViewConfiguration.get(context).scaledTouchSlop

    fun pointAt(ev: MotionEvent, index: Int): Vector = Vector(ev.getX(index), ev.getY(index))
}
