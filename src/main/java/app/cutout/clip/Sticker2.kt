package app.cutout.clip

import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import kotlin.math.atan2
import kotlin.math.hypot
import kotlin.math.min

/**
 * A sticker drawn on the cutout canvas: content of width x height placed by [matrix], with an
 * optional decorator (frame and corner icons) shown while it is selected.
 */
abstract class Sticker2 {

    companion object {
        /** Scratch point and rect shared by every sticker; read them right after filling them. */
        @JvmField
        val tmpPoint = FloatArray(2)

        @JvmField
        val tmpRect = RectF()

        private val values = FloatArray(9)
    }

    @JvmField
    val matrix = Matrix()

    @JvmField
    var decorator: StickerDecorator? = null

    /** True while the sticker is selected: its decorator is drawn and its icons answer touches. */
    @JvmField
    var showDecorator = false

    var selected: Boolean
        get() = showDecorator
        set(value) {
            showDecorator = value
        }

    var visible = true

    var flipped = false

    private val centerPoint = FloatArray(2)
    private val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    abstract val width: Int
    abstract val height: Int

    /** The content's own centre, before the matrix. */
    val center: FloatArray
        get() = centerPoint.apply {
            this[0] = width / 2f
            this[1] = height / 2f
        }

    val scale: Float
        get() {
            matrix.getValues(values)
            return hypot(values[Matrix.MSCALE_X], values[Matrix.MSKEW_Y])
        }

    val rotation: Float
        get() {
            matrix.getValues(values)
            return Math.toDegrees(atan2(values[Matrix.MSKEW_Y], values[Matrix.MSCALE_X]).toDouble()).toFloat()
        }

    /** The translation applyState puts back after scaling and rotating around the centre. */
    val x: Float
        get() = mappedCenter()[0] - width / 2f

    val y: Float
        get() = mappedCenter()[1] - height / 2f

    val offsetX: Float get() = x
    val offsetY: Float get() = y

    /** Side of the corner icon squares that answer touches; 0 without a decorator. */
    val decoratorWidth: Int
        get() = decorator?.closeIconWidth ?: 0

    fun setDecorator(decorator: StickerDecorator) {
        this.decorator = decorator
    }

    fun applyOptions(decorator: StickerDecorator) = setDecorator(decorator)

    private fun mappedCenter(): FloatArray {
        val point = FloatArray(2)
        matrix.mapPoints(point, center)
        return point
    }

    open fun translate(x: Float, y: Float) {
        matrix.postTranslate(x, y)
    }

    fun scale(sx: Float, sy: Float) {
        val c = mappedCenter()
        matrix.postScale(sx, sy, c[0], c[1])
    }

    fun rotate(degrees: Float) {
        val c = mappedCenter()
        matrix.postRotate(degrees, c[0], c[1])
    }

    /** Moves the sticker so that its centre sits on the rect's centre. */
    fun moveToCenter(rect: Rect) {
        val c = mappedCenter()
        matrix.postTranslate(rect.exactCenterX() - c[0], rect.exactCenterY() - c[1])
    }

    /** Fits the sticker into half of the bounds (never enlarging it) and centres it there. */
    fun setBounds(bounds: Rect) {
        matrix.reset()
        if (width > 0 && height > 0) {
            val fit = min(1f, min(bounds.width() / 2f / width, bounds.height() / 2f / height))
            matrix.postScale(fit, fit, width / 2f, height / 2f)
        }
        moveToCenter(bounds)
    }

    fun draw(canvas: Canvas) {
        if (!visible || !canDraw()) return
        val count = canvas.save()
        try {
            canvas.concat(matrix)
            if (flipped) canvas.scale(-1f, 1f, width / 2f, height / 2f)
            val decorator = decorator
            if (isDecorated()) {
                val padX = decorator?.boundsWidth ?: 0f
                val padY = decorator?.boundsHeight ?: 0f
                backgroundPaint.color = getDecoratorColor()
                canvas.drawRoundRect(-padX, -padY, width + padX, height + padY, padY, padY, backgroundPaint)
            }
            drawContent(canvas, 0, 0)
        } finally {
            canvas.restoreToCount(count)
        }
        if (showDecorator) decorator?.draw(canvas, this)
    }

    abstract fun drawContent(canvas: Canvas, left: Int, top: Int)

    abstract fun copy(): Sticker2

    abstract fun applyState(state: StickerState)

    open fun canDraw(): Boolean = true

    /** True when a background in [getDecoratorColor] is drawn behind the content. */
    open fun isDecorated(): Boolean = false

    open fun getDecoratorColor(): Int = 0

    /** Called when the content is dropped; it is rebuilt by the next applyState. */
    open fun onChanged() {}
}
