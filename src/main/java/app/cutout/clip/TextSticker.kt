/*
 * Draws a text string into a cached bitmap and then draws that bitmap onto the canvas. renderText
 * builds a StaticLayout from text and textPaint, sizes the bitmap to it, and paints an optional
 * stroke pass before the fill pass. toState and applyState turn the sticker into a
 * TextStickerState and back. applyState re-renders the text and changes the matrix so the sticker
 * stays in place. onChanged drops the bitmap, and the sticker cannot be drawn again until
 * renderText runs.
 */
package app.cutout.clip

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Build
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import kotlin.math.max

class TextSticker : Sticker2() {

    /**
     * Both sizes come from the rendered bitmap, so they read 0 before renderText runs and after
     * onChanged.
     */
    override val width: Int get() = if (bitmap == null) 0 else bitmap!!.width
    override val height: Int get() = if (bitmap == null) 0 else bitmap!!.height

    override fun copy(): Sticker2 {
        val sticker = TextSticker()
        // Size and typeface are copied before applyState because renderText measures with
        // textPaint, and the state does not carry either value.
        sticker.textPaint.textSize = textPaint.textSize
        sticker.textPaint.typeface = if (textPaint.typeface == null) Typeface.DEFAULT else textPaint.typeface
        sticker.applyState(toState())
        if (decorator != null) {
            sticker.setDecorator(decorator!!)
        }
        return sticker
    }

    override fun drawContent(canvas: Canvas, left: Int, top: Int) {
        val bitmap = this.bitmap
        if (bitmap != null) {
            // restoreToCount runs in finally, so the translate never stays on the caller's canvas,
            // even if drawBitmap throws.
            val sc = canvas.save()
            canvas.translate(left.toFloat(), top.toFloat())
            try {
                canvas.drawBitmap(bitmap, 0f, 0f, bitmapPaint)
            } finally {
                canvas.restoreToCount(sc)
            }
        }
    }

    override fun getDecoratorColor(): Int = borderColor

    override fun onChanged() {
        // Recycling frees the pixels, and canDraw returns false until renderText rebuilds the
        // bitmap.
        bitmap?.recycle()
        bitmap = null
    }

    override fun applyState(state: StickerState) {
        // The old size is read before renderText replaces the bitmap, because width and height
        // follow the bitmap.
        val oldWidth = width
        val oldHeight = height

        val s = state as TextStickerState
        // One value sets both the paint colour and textColor, which the fill pass reads.
        textPaint.color = s.textColor.also { textColor = it }
        textStrokeColor = s.textStrokeColor
        borderColor = s.borderColor
        textAlign = s.textAlign
        fontUrl = s.fontUrl
        flipped = s.fliped

        text = s.textContent
        renderText()

        if (oldHeight != 0 && oldWidth != 0) {
            // keep the sticker centred on the same spot when its size changes
            val center = floatArrayOf(
                oldWidth / 2f,
                oldHeight / 2f
            )
            matrix.mapPoints(center)
            // For example, an old width of 100, a new width of 140 and scale 2 shift x by
            // -(40·2/2) = -40.
            matrix.postTranslate(
                -(width - oldWidth) * s.scale / 2,
                -(height - oldHeight) * s.scale / 2
            )
            matrix.mapPoints(
                floatArrayOf(
                    width / 2f,
                    height / 2f
                )
            )
        } else {
            // First layout: rebuild the transform around the bitmap centre. translate then sets
            // translated.
            matrix.reset()

            // The sticker is scaled and rotated about the bitmap centre first, so the translate
            // after them moves it without changing that pivot.
            matrix.postScale(s.scale, s.scale, width / 2f, height / 2f)
            matrix.postRotate(s.degree, width / 2f, height / 2f)
            translate(s.translateX, s.translateY)
        }
    }

    override fun canDraw(): Boolean = bitmap != null && text.isNotEmpty()

    override fun isDecorated(): Boolean = borderColor != Color.TRANSPARENT

    override fun translate(x: Float, y: Float) {
        matrix.postTranslate(x, y)
        translated = true
    }

    fun renderText() {
        bitmap?.recycle()
        bitmap = null

        // textAlign 0 centres the text, 1 uses normal alignment, and any other value uses the
        // opposite side.
        val layoutAlign = when (textAlign) {
            0 -> Layout.Alignment.ALIGN_CENTER
            1 -> Layout.Alignment.ALIGN_NORMAL
            else -> Layout.Alignment.ALIGN_OPPOSITE
        }

        // Each line is measured on its own to find the widest one. The +.5f rounds before toInt
        // truncates: 72.6 becomes 73. Splitting "" gives one empty line, so reduce always has an
        // element.
        val textWidth = text.split("\n").map { el ->
            textPaint.measureText(el) + .5f
        }.reduce { accumulate, current ->
            max(accumulate, current)
        }

        // The width is kept at least 1 so that empty text still gives a valid layout width and
        // bitmap size.
        val widestWidth = max(textWidth.toInt(), 1)

        val staticLayout =
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) StaticLayout(
                text,
                textPaint,
                widestWidth,
                layoutAlign,
                1f,
                0f,
                false
            ) else StaticLayout.Builder.obtain(text, 0, text.length, textPaint, widestWidth)
                .setAlignment(layoutAlign).build()

        // If the layout reports zero, widestWidth is used instead, because createBitmap rejects a
        // zero size.
        val bitmapW = if (staticLayout.width > 0) staticLayout.width else widestWidth
        val bitmapH = if (staticLayout.height > 0) staticLayout.height else widestWidth

        bitmap = Bitmap.createBitmap(bitmapW, bitmapH, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap!!)
        if (textStrokeColor != Color.TRANSPARENT) {
            // The stroke pass is drawn first and the fill pass over it, so the outline sits behind
            // the glyphs.
            staticLayout.paint.style = Paint.Style.STROKE
            staticLayout.paint.color = textStrokeColor
            staticLayout.paint.strokeWidth = 12f

            staticLayout.draw(canvas)

        }

        // staticLayout.paint is textPaint, so resetting it to FILL also leaves the shared paint in
        // fill style.
        staticLayout.paint.style = Paint.Style.FILL
        staticLayout.paint.color = textColor

        staticLayout.draw(canvas)
    }

    var text: String = ""
    var textColor: Int = Color.WHITE
    val textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply { color = textColor }
    var textStrokeColor: Int = Color.TRANSPARENT
    var borderColor: Int = Color.TRANSPARENT
    var textAlign: Int = 0
    var fontUrl: String = ""

    var bitmap: Bitmap? = null
    val bitmapPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        isDither = true
        isAntiAlias = true
        isFilterBitmap = true
    }

    var translated: Boolean = false

    /**
     * Position, scale, rotation and flip come from the base class and go into the state as
     * translateX/Y, scale, degree and fliped.
     */
    fun toState(): StickerState = TextStickerState(
        textContent = text,
        textColor = textColor,
        textStrokeColor = textStrokeColor,
        borderColor = borderColor,
        textAlign = textAlign,
        fontUrl = fontUrl,
        translateX = x,
        translateY = y,
        scale = scale,
        degree = rotation,
        fliped = flipped
    )
}
