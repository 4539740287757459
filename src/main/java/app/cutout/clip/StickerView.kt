/*
 * Hosts stickers in a FrameLayout and turns raw touch events into gesture callbacks. onTouchEvent
 * keeps pointer ids, positions and flags in a TouchTracker and calls its callback, which forwards
 * to the open hooks onTouchDown, onDrag, onScaleRotate and onTouchEnd and then invalidates so the
 * view redraws. A gesture is tracked only if onTouchDown returns true on ACTION_DOWN. One pointer
 * produces drag deltas once it passes the touch slop, two pointers produce per-move scale and
 * rotation steps, and an UP with no drag and no second pointer is reported as a tap.
 */
package app.cutout.clip

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import kotlin.math.max
import kotlin.math.min

open class StickerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyle: Int = 0,
) : FrameLayout(context, attrs, defStyle) {

    val stickerHelper = StickerHelper(context)
    /**
     * Each callback forwards to the matching open hook and then invalidates; onGestureEnd does
     * nothing here.
     */
    private val gestureHandler = TouchTracker(context, object : TouchTracker.TouchCallback {
        override fun onGestureEnd() {

        }

        // The returned value decides in onTouchEvent whether tracking starts for this gesture.
        override fun onDown(ev: MotionEvent?): Boolean {
            if (ev == null) return false
            val handled = this@StickerView.onTouchDown(ev)
            invalidate()
            return handled
        }

        override fun onPointerUp(ev: MotionEvent?) {
            if (ev == null) return
            this@StickerView.onTouchEnd(ev)
            invalidate()
        }

        override fun onDrag(dx: Float, dy: Float, ev: MotionEvent) {
            this@StickerView.onDrag(dx, dy, ev)
            invalidate()
        }

        override fun onTransform(scale: Float, angleDiff: Float, x: Float, y: Float) {
            this@StickerView.onScaleRotate(scale, angleDiff, x, y)
            invalidate()
        }
    })


    init {
        // A ViewGroup skips onDraw by default; this turns drawing on.
        this.setWillNotDraw(false);
    }


    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
    }


    /**
     * Called when a touch ends without having been dragged.
     */
    open fun onTouchEnd(ev: MotionEvent) {}

    /**
     * Called when a pointer is pressed down.
     *
     * @return true to start tracking the gesture.
     */
    open fun onTouchDown(ev: MotionEvent): Boolean { return false }

    /**
     * Called when two pointers move. Forwards scale, angle and focus point information.
     */
    open fun onScaleRotate(scale: Float, angle: Float, x: Float, y: Float) {}

    /**
     * Called when a single pointer is dragged.
     */
    open fun onDrag(dx: Float, dy: Float, ev: MotionEvent) {}



    override fun onTouchEvent(event: MotionEvent): Boolean {
        // one pointer drags, two pointers scale and rotate
        val tracker = gestureHandler
        if (event != null) {
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    // Cleared first so a down that onDown rejects leaves tracking off and
                    // onTouchEvent returns false.
                    tracker.rotating = false
                    if (tracker.callback.onDown(event)) {
                        tracker.primaryPoint.x = event.x
                        tracker.primaryPoint.y = event.y
                        tracker.downPoint.x = event.x
                        tracker.downPoint.y = event.y
                        tracker.primaryPointerId = event.getPointerId(0)
                        tracker.dragging = false
                        tracker.tapCandidate = true
                        // rotating acts as the "gesture is tracked" flag; every MOVE branch
                        // requires it.
                        tracker.rotating = true
                    }
                }
                MotionEvent.ACTION_POINTER_DOWN -> {
                    // Only the first extra pointer becomes the secondary; further pointers are
                    // ignored until a tracked one lifts. Clearing dragging makes the next
                    // two-pointer MOVE record a baseline instead of emitting a transform.
                    if (tracker.secondaryPointerId == tracker.invalidPointerId) {
                        tracker.secondaryPointerId = event.getPointerId(event.actionIndex)
                        val index = event.findPointerIndex(tracker.secondaryPointerId)
                        tracker.secondaryPoint.x = event.getX(index)
                        tracker.secondaryPoint.y = event.getY(index)
                        tracker.dragging = false
                    }
                    // Any second finger rules out a tap.
                    tracker.tapCandidate = false
                }
                MotionEvent.ACTION_MOVE -> {
                    if (event.pointerCount == 2) {
                        val primaryId = tracker.primaryPointerId
                        val invalidId = tracker.invalidPointerId
                        if (primaryId != invalidId && tracker.secondaryPointerId != invalidId && tracker.rotating) {
                            val first = tracker.pointAt(event, event.findPointerIndex(primaryId))
                            val secondIndex = event.findPointerIndex(tracker.secondaryPointerId)
                            // findPointerIndex gives -1 when the id is not in this event, so no
                            // transform is computed then.
                            if (secondIndex != -1) {
                                val second = tracker.pointAt(event, secondIndex)
                                // Only the moves after the baseline move emit a transform, so each
                                // step compares two real positions.
                                if (tracker.dragging) {
                                    val oldDistance = tracker.secondaryPoint.distanceTo(tracker.primaryPoint)
                                    val newDistance = second.distanceTo(first)
                                    var scale = 1.0f
                                    if (oldDistance > 0.0f) {
                                        // The distance ratio is exaggerated by 1.2 and clamped per
                                        // move: 100 to 110 px gives 1.1, then 0.1 * 1.2 + 1 =
                                        // 1.12; 100 to 150 px gives 1.6, clamped to 1.2.
                                        scale = min(max((newDistance / oldDistance - 1) * 1.2f + 1.0f, 0.8f), 1.2f)
                                    }
                                    // angleTo results are converted with toDegrees, so they are
                                    // treated as radians; % 360 keeps the difference within -360
                                    // to 360 degrees.
                                    var angle = Math.toDegrees(
                                        (tracker.secondaryPoint.angleTo(tracker.primaryPoint) - second.angleTo(first)).toDouble()
                                    ).toFloat() % 360.0f
                                    if (angle < -180.0f) {
                                        angle += 360.0f
                                    }
                                    // The difference is wrapped into -180 to 180 and negated,
                                    // giving new angle minus old: old 170, new -170 gives 340,
                                    // then -20, then 20. The focus point is the midpoint of the
                                    // previous two positions.
                                    val angleDiff = -(if (angle > 180.0f) angle - 360.0f else angle)
                                    tracker.callback.onTransform(
                                        scale,
                                        angleDiff,
                                        (tracker.primaryPoint.x + tracker.secondaryPoint.x) / 2,
                                        (tracker.primaryPoint.y + tracker.secondaryPoint.y) / 2
                                    )
                                }
                                // Stored positions become the baseline for the next move, so scale
                                // and angle are incremental per event.
                                tracker.dragging = true
                                tracker.primaryPoint.x = first.x
                                tracker.primaryPoint.y = first.y
                                tracker.secondaryPoint.x = second.x
                                tracker.secondaryPoint.y = second.y
                            }
                            // Returning here keeps the single-pointer branch from also running for
                            // a two-pointer move.
                            return tracker.rotating
                        }
                    }
                    if (event.pointerCount == 1) {
                        val primaryId = tracker.primaryPointerId
                        if (primaryId != tracker.invalidPointerId && tracker.rotating) {
                            val point = tracker.pointAt(event, event.findPointerIndex(primaryId))
                            // Before dragging starts, primaryPoint is still the down point, so the
                            // first delta includes the distance moved within the slop and no
                            // movement is lost.
                            if (tracker.dragging) {
                                tracker.callback.onDrag(
                                    point.x - tracker.primaryPoint.x,
                                    point.y - tracker.primaryPoint.y,
                                    event
                                )
                                tracker.primaryPoint.x = point.x
                                tracker.primaryPoint.y = point.y
                                // A delivered drag means the gesture can no longer end as a tap.
                                tracker.tapCandidate = false
                            }
                            // Checked after the drag branch, so the move that crosses the slop
                            // only sets the flag; deltas start on the next move.
                            if (!tracker.dragging) {
                                // start dragging once the pointer moved beyond the touch slop
                                tracker.dragging = point.distanceTo(tracker.downPoint) > tracker.touchSlop
                            }
                        }
                    }
                }
                MotionEvent.ACTION_POINTER_UP -> {
                    // One of two pointers lifts: the remaining one becomes the primary and its
                    // position is re-read so the next drag delta does not jump.
                    if (event.pointerCount == 2) {
                        tracker.secondaryPointerId = tracker.invalidPointerId
                        // During ACTION_POINTER_UP the lifting pointer is still in the event, so
                        // the loop compares ids to skip it.
                        for (i in 0 until event.pointerCount) {
                            if (event.getPointerId(event.actionIndex) != event.getPointerId(i)) {
                                tracker.primaryPointerId = event.getPointerId(i)
                            }
                        }
                        val index = event.findPointerIndex(tracker.primaryPointerId)
                        tracker.primaryPoint.x = event.getX(index)
                        tracker.primaryPoint.y = event.getY(index)
                    } else {
                        // With three or more pointers, a lifted primary or secondary is replaced
                        // by a pointer that is neither; the lifted one is skipped because its id
                        // still matches the tracked id.
                        if (tracker.primaryPointerId == event.getPointerId(event.actionIndex)) {
                            for (i in 0 until event.pointerCount) {
                                if (tracker.secondaryPointerId != event.getPointerId(i) && tracker.primaryPointerId != event.getPointerId(i)) {
                                    tracker.primaryPointerId = event.getPointerId(i)
                                    break
                                }
                            }
                        } else if (tracker.secondaryPointerId == event.getPointerId(event.actionIndex)) {
                            for (i in 0 until event.pointerCount) {
                                if (tracker.secondaryPointerId != event.getPointerId(i) && tracker.primaryPointerId != event.getPointerId(i)) {
                                    tracker.secondaryPointerId = event.getPointerId(i)
                                    break
                                }
                            }
                        }
                        val primaryIndex = event.findPointerIndex(tracker.primaryPointerId)
                        val secondaryIndex = event.findPointerIndex(tracker.secondaryPointerId)
                        tracker.primaryPoint.x = event.getX(primaryIndex)
                        tracker.primaryPoint.y = event.getY(primaryIndex)
                        // The secondary index is -1 when no secondary is tracked, so its position
                        // is kept.
                        if (secondaryIndex != -1) {
                            tracker.secondaryPoint.x = event.getX(secondaryIndex)
                            tracker.secondaryPoint.y = event.getY(secondaryIndex)
                        }
                    }
                }
                // Ends tracking. An UP with no drag and no second pointer counts as a tap.
                MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                    // UP and CANCEL clear all tracking, so the next gesture starts only from a
                    // fresh ACTION_DOWN.
                    tracker.primaryPointerId = tracker.invalidPointerId
                    tracker.secondaryPointerId = tracker.invalidPointerId
                    tracker.dragging = false
                    tracker.rotating = false
                    // onPointerUp means a tap to the hooks; a cancel or any drag or second pointer
                    // ends with onGestureEnd instead.
                    if (tracker.tapCandidate && event.actionMasked == MotionEvent.ACTION_UP) {
                        tracker.callback.onPointerUp(event)
                    } else {
                        tracker.callback.onGestureEnd()
                    }
                }
            }
        }
        // The flag is returned for every action: false after UP or CANCEL, and false for a
        // rejected down, which makes Android stop sending this view the rest of that gesture.
        return tracker.rotating
    }



}
