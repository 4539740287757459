package app.cutout.clip

import android.content.Context
import android.graphics.Matrix
import android.graphics.RectF
import android.view.MotionEvent
import app.sticker.overlay.TextTemplate
import com.rallevex.sticker.R
import ui.list.dpToPx
import kotlin.math.max
import kotlin.math.min

/**
 * Computes sticker bounds and handles icon touches, dragging, scaling and rotating of stickers.
 */
class StickerHelper(val context: Context) {

    /**
     * Scratch buffers shared by every call: updateBounds and startGesture overwrite them, so read
     * them only right after the call that filled them.
     */
    val contentBoundPoints = FloatArray(8)
    /**
     * Undoes the sticker's rotation around its on-screen center, so bounds and touch points are
     * compared in an unrotated frame.
     */
    val dtsMatrix = Matrix()
    val boundingRect = RectF()
    val firstPoint = Vector()
    val secondPoint = Vector()
    val stickerCenter = Vector()

    @JvmField
    var currentSticker: Sticker2? = null
    @JvmField
    var textStickers = mutableListOf<TextSticker>()

    @JvmField
    val stickers = mutableListOf<Sticker2>()

    val largeIcon: StickerDecorator = StickerDecorator(context).apply {
        setBounds(dpToPx(context, 14), dpToPx(context, 20))
    }

    val smallIcon: StickerDecorator = StickerDecorator(context).apply {
        setBounds(dpToPx(context, 10), dpToPx(context, 10))
    }

    /** The decorator an added picture sticker gets (text stickers get largeIcon). */
    val options: StickerDecorator
        get() = smallIcon

    /**
     * Set by startGesture and read by handleMove: true means moves scale and rotate the sticker
     * instead of translating it.
     */
    private var scaling = false

    /**
     * Keeps at most one text sticker: any existing one is removed, and the new one goes to index 0
     * and becomes current.
     */
    fun addTextSticker(template: TextTemplate) {
        // is sticker a text sticker?
        if (currentSticker is TextSticker) {
            // set the current sticker to null
            currentSticker = null;
        }

        // get all the text stickers and remove them from the stickers collection
        stickers.removeIf { it is TextSticker };

        // create a new text sticker and add it to the stickers collection

        val textSticker = TextSticker().apply {
            // 24 scaled pixels rounded to a whole pixel, e.g. scaledDensity 3 gives 72.5,
            // truncated to 72.
            textPaint.textSize = (context.resources.displayMetrics.scaledDensity * 24 + 0.5f).toInt().toFloat();

            val text = context.getString(R.string.sticker_default_text)
            // only set the default text when the sticker has no text yet
            if (this.text.isEmpty()) {
                this.text = text
                renderText()
            }

            setDecorator(largeIcon);
            showDecorator = true;
        }


        // Assigned before the block below, so its type check holds for the sticker just created.
        currentSticker = textSticker;
        // add the new text sticker to the stickers collection at the first position
        stickers.add(0, textSticker)

        // apply the template colors to the current text sticker
        if (currentSticker is TextSticker) {
            currentSticker?.showDecorator = true;
            val textSticker = currentSticker as TextSticker?;
            textSticker?.apply {
                borderColor = template.backgroundColor
                textStrokeColor = template.strokeColor
                renderText()
            }
        }
    }

    /**
     * Fills boundingRect with the sticker's box in the unrotated frame and leaves dtsMatrix set
     * for mapping touches into that frame.
     */
    fun updateBounds(sticker: Sticker2) {
        dtsMatrix.reset()
        val stickerMatrix = sticker.matrix
        stickerMatrix.mapPoints(Sticker2.tmpPoint, sticker.center)
        // mapPoints wrote the view-space center into the shared tmpPoint, so this pivot is only
        // valid until tmpPoint is reused.
        dtsMatrix.postRotate(-sticker.rotation, Sticker2.tmpPoint[0], Sticker2.tmpPoint[1])
        val stickerDecorator = sticker.decorator
        if (sticker.showDecorator && stickerDecorator != null) {
            // The four corners as x, y pairs: top-left, top-right, bottom-left, bottom-right,
            // pushed outward by the decorator bounds.
            contentBoundPoints[0] = -stickerDecorator.boundsWidth
            contentBoundPoints[1] = -stickerDecorator.boundsHeight
            contentBoundPoints[2] =
                sticker.width + stickerDecorator.boundsWidth
            contentBoundPoints[3] = -stickerDecorator.boundsHeight
            contentBoundPoints[4] = -stickerDecorator.boundsWidth
            contentBoundPoints[5] =
                sticker.height + stickerDecorator.boundsHeight
            contentBoundPoints[6] =
                sticker.width + stickerDecorator.boundsWidth
            contentBoundPoints[7] =
                sticker.height + stickerDecorator.boundsHeight
        } else {
            contentBoundPoints[0] = 0f
            contentBoundPoints[1] = 0f
            contentBoundPoints[2] = sticker.width.toFloat()
            contentBoundPoints[3] = 0f
            contentBoundPoints[4] = 0f
            contentBoundPoints[5] = sticker.height.toFloat()
            contentBoundPoints[6] = sticker.width.toFloat()
            contentBoundPoints[7] = sticker.height.toFloat()
        }
        // Order matters: map into view space first, then rotate back around the view-space center.
        stickerMatrix.mapPoints(contentBoundPoints)
        dtsMatrix.mapPoints(contentBoundPoints)
        // Starts inverted so the first corner sets every edge.
        boundingRect.set(
            Float.POSITIVE_INFINITY,
            Float.POSITIVE_INFINITY,
            Float.NEGATIVE_INFINITY,
            Float.NEGATIVE_INFINITY
        )
        // points are stored as x, y pairs; coordinates are rounded to one decimal
        for (point in 1 until contentBoundPoints.size step 2) {
            // Rounds to one decimal, e.g. 12.345 becomes rint(123.45) / 10 = 12.3, so small float
            // error from rotating back and forth does not move an edge.
            val x = Math.rint((contentBoundPoints[point - 1] * 10).toDouble()).toFloat() / 10.0f
            val y = Math.rint((contentBoundPoints[point] * 10).toDouble()).toFloat() / 10.0f
            boundingRect.left = min(boundingRect.left, x)
            boundingRect.top = min(boundingRect.top, y)
            boundingRect.right = max(boundingRect.right, x)
            boundingRect.bottom = max(boundingRect.bottom, y)
        }
        boundingRect.sort()
        val decorator = sticker.decorator
        if (decorator != null) {
            // Grows every side by half the close icon width, e.g. width 40 adds 20 per side and 40
            // to the total width.
            val radius: Float = decorator.closeIconWidth / 2f
            boundingRect.set(
                boundingRect.left - radius,
                boundingRect.top - radius,
                boundingRect.right + radius,
                boundingRect.bottom + radius
            )
        }
    }

    /**
     * Checks if the touch is within any of the different icons and invokes the respective callback.
     */
    fun handleIconTouch(
        sticker: Sticker2,
        ev: MotionEvent,
        onDeleteTouch: ((Sticker2) -> Unit)?,
        onFlipTouch: ((Sticker2) -> Unit)?,
    ): Boolean {
        // Must run first: it fills boundingRect and dtsMatrix, which the touch point is mapped
        // with and compared against.
        updateBounds(sticker)
        val touchPoint = floatArrayOf(ev.x, ev.y)
        dtsMatrix.mapPoints(touchPoint)
        val decoratorWidth = sticker.decoratorWidth
        val contains = boundingRect.contains(touchPoint[0], touchPoint[1])

        // does the event point contain within the area of sticker bounding rect?
        if (!sticker.showDecorator && contains) {
            sticker.showDecorator = true;
        } else if (decoratorWidth != 0) {
            // check to see if the decorator icons are currently showing
            if (sticker.showDecorator) {

                // The top-left square, decoratorWidth on a side, is the delete area; the early
                // return skips the other icon checks.
                if (boundingRect.left <= touchPoint[0] && touchPoint[0] <= boundingRect.left + decoratorWidth && boundingRect.top <= touchPoint[1] && touchPoint[1] <= boundingRect.top + decoratorWidth) {
                    if (onDeleteTouch != null) {
                        onDeleteTouch(sticker);
                    }
                    return contains;
                }
                // The top-right square invokes onFlipTouch.
                if (boundingRect.right - decoratorWidth <= touchPoint[0] && touchPoint[0] <= boundingRect.right && boundingRect.top <= touchPoint[1] && touchPoint[1] <= boundingRect.top + decoratorWidth) {
                    if (onFlipTouch != null) {
                        onFlipTouch(sticker);
                    }
                    return contains;
                }
                // check to see if the flip icon is touched
                if (boundingRect.left <= touchPoint[0] && touchPoint[0] <= boundingRect.left + decoratorWidth && boundingRect.bottom - decoratorWidth <= touchPoint[1] && touchPoint[1] <= boundingRect.bottom) {
                    // toggle the flipped state
                    sticker.flipped = !sticker.flipped
                } else if (boundingRect.right - decoratorWidth <= touchPoint[0] && touchPoint[0] <= boundingRect.right && boundingRect.bottom - decoratorWidth <= touchPoint[1] && touchPoint[1] <= boundingRect.bottom) {
                    // the bottom-right icon scales the sticker, see startGesture
                }
            }
        }
        // True whenever the touch is inside the padded rect, whichever branch ran.
        return contains
    }

    /**
     * Records the start point and the sticker center for handleMove. Scaling is enabled only when
     * the touch lands in the bottom-right square. Returns whether the touch is inside the padded
     * rect.
     */
    fun startGesture(
        sticker: Sticker2,
        ev: MotionEvent,
    ): Boolean {
        // check where the focus of the touch event is, if inside the scaling icon bounds then we
        // don't move the sticker around.
        scaling = false
        // Both points start at the touch, so the first move measures from here.
        firstPoint.apply { x = ev.x; y = ev.y }
        secondPoint.apply { x = ev.x; y = ev.y }
        val center = floatArrayOf(0f, 0f)
        // The center stays in view space, not the unrotated frame, because handleMove adds raw
        // screen deltas.
        sticker.matrix.mapPoints(center, sticker.center)
        stickerCenter.apply {
            x = center[0]
            y = center[1]
        }
        updateBounds(sticker)
        val ptt = floatArrayOf(ev.x, ev.y);
        dtsMatrix.mapPoints(ptt);
        val isDraggingToScale = if (boundingRect.contains(ptt[0], ptt[1])) {
            if (boundingRect.right - sticker.decoratorWidth <= ptt[0] && ptt[0] <= boundingRect.right && boundingRect.bottom - sticker.decoratorWidth <= ptt[1] && ptt[1] <= boundingRect.bottom) {
                true
            } else {
                false
            }
        } else {
            false
        }
        scaling = isDraggingToScale
        return boundingRect.contains(ptt[0], ptt[1])
    }

    fun handleMove(
        sticker: Sticker2,
        dx: Float,
        dy: Float,
    ): Boolean {

        // While the decorator is hidden, moves are ignored and reported as unhandled.
        if (!sticker.showDecorator) return false

        if (!scaling) {
            sticker.translate(dx, dy)
        } else {
            secondPoint.apply {
                x += dx
                y += dy
            }
            // Ratio of distances from the center, e.g. 100 to 150 gives 1.5.
            val scale = secondPoint.distanceTo(stickerCenter) / firstPoint.distanceTo(stickerCenter)
            var rotation = Math.toDegrees(
                (secondPoint.angleTo(stickerCenter) - firstPoint.angleTo(stickerCenter)).toDouble()
            ).toFloat() % 360
            // Brings the angle into [-180, 180], e.g. 270 becomes -90, so the sticker turns the
            // short way.
            if (rotation < -180.00) {
                rotation += 360.0f
            }
            if (rotation > 180.00) {
                rotation -= 360.0f
            }
            // firstPoint follows secondPoint, so each move applies only the change since the
            // previous move and scale and rotation build up step by step.
            firstPoint.apply { x = secondPoint.x; y = secondPoint.y }

            sticker.scale(scale, scale)
            sticker.rotate(rotation)
        }
        return true
    }
}
