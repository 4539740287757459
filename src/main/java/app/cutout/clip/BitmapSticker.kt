/*
 * Shows a bitmap as a sticker: its size is the bitmap's size, or 0 by 0 when none is set, and it
 * draws the bitmap at its local origin with one shared filtering paint. copy and applyState pass
 * the id, bitmap, offsets, scale, rotation and flip through an ImageStickerState, so a copy takes
 * over the same bitmap and transform values.
 */
package app.cutout.clip

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint

class BitmapSticker(var stickerId: String? = null) : Sticker2() {

    companion object {
        private val bitmapPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            isAntiAlias = true
            isFilterBitmap = true
            isDither = true
        }
    }

    var bitmap: Bitmap? = null

    override val width: Int
        get() = bitmap?.width ?: 0

    override val height: Int
        get() = bitmap?.height ?: 0

    override fun copy(): Sticker2 {
        val sticker = BitmapSticker()

        decorator?.let {
            sticker.setDecorator(it)
        }
        // A null stickerId becomes an empty string in the copy.
        sticker.applyState(
            ImageStickerState(
                stickerId.orEmpty(),
                bitmap,
                offsetX,
                offsetY,
                scale,
                rotation,
                flipped
            )
        )
        return sticker;
    }

    override fun drawContent(canvas: Canvas, viewWidth: Int, viewHeight: Int) {
        val state = canvas.save();
        try {
            // The non-null assertion throws when no bitmap is set; canDraw reports whether one is.
            canvas.drawBitmap(bitmap!!, 0f, 0f, bitmapPaint);
        } finally {
            canvas.restoreToCount(state);
        }
    }

    override fun applyState(state: StickerState) {
        if (state !is ImageStickerState) return
        this.stickerId = state.imageUrl
        this.bitmap = state.bitmap
        this.flipped = state.flipped
        // Resetting first makes the state replace the current transform instead of being added on
        // top of it.
        matrix.reset();
        scale(state.scale, state.scale)
        rotate(state.rotation)
        matrix.postTranslate(state.translateX, state.translateY)
    }

    override fun canDraw(): Boolean {
        return bitmap != null
    }
}
