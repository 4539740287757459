package app.cutout.clip

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import ui.list.dpToPx

/**
 * The frame of a selected sticker and its four corner icons: top-left delete, top-right duplicate,
 * bottom-left flip, bottom-right drag to scale and rotate. StickerHelper tests touches against the
 * same corners.
 */
open class StickerDecorator(context: Context) {

    /** Space between the content and the frame, left/right and top/bottom. */
    var boundsWidth = 0f
        private set
    var boundsHeight = 0f
        private set

    /** Side of the corner icons. */
    val closeIconWidth: Int = dpToPx(context, 24)

    private val framePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = dpToPx(context, 1).toFloat()
        color = Color.WHITE
    }
    private val iconPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#3BCA8D") }
    private val glyphPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        textAlign = Paint.Align.CENTER
        textSize = closeIconWidth * 0.7f
    }
    private val corners = FloatArray(8)
    private val framePath = Path()

    fun setBounds(width: Int, height: Int) {
        boundsWidth = width.toFloat()
        boundsHeight = height.toFloat()
    }

    /** How far a sticker resting on an edge is lifted so its frame and icons stay inside. */
    fun bottomOffset(): Float = boundsHeight + closeIconWidth / 2f

    /** Whether the top-left delete icon is drawn. */
    protected open fun showClose(): Boolean = true

    fun draw(canvas: Canvas, sticker: Sticker2) {
        corners[0] = -boundsWidth; corners[1] = -boundsHeight
        corners[2] = sticker.width + boundsWidth; corners[3] = -boundsHeight
        corners[4] = -boundsWidth; corners[5] = sticker.height + boundsHeight
        corners[6] = sticker.width + boundsWidth; corners[7] = sticker.height + boundsHeight
        sticker.matrix.mapPoints(corners)
        framePath.reset()
        framePath.moveTo(corners[0], corners[1])
        framePath.lineTo(corners[2], corners[3])
        framePath.lineTo(corners[6], corners[7])
        framePath.lineTo(corners[4], corners[5])
        framePath.close()
        canvas.drawPath(framePath, framePaint)
        if (showClose()) drawIcon(canvas, corners[0], corners[1], "×")
        drawIcon(canvas, corners[2], corners[3], "+")
        drawIcon(canvas, corners[4], corners[5], "⇆")
        drawIcon(canvas, corners[6], corners[7], "⤡")
    }

    private fun drawIcon(canvas: Canvas, x: Float, y: Float, glyph: String) {
        canvas.drawCircle(x, y, closeIconWidth / 2f, iconPaint)
        canvas.drawText(glyph, x, y - (glyphPaint.ascent() + glyphPaint.descent()) / 2, glyphPaint)
    }
}
