/*
 * Applies a TextStickerState to the selected sticker when it is a TextSticker, setting its
 * typeface, text and visibility. It then redraws the cutout layout.
 */
package app.sticker.edit.listener

import android.graphics.Typeface
import app.cutout.clip.TextSticker
import app.cutout.clip.TextStickerState
import com.rallevex.sticker.R
import com.rallevex.sticker.edit.PhotoEditFragment

class StickerTextStyleUpdater(
    private val fragment: PhotoEditFragment,
) : (TextStickerState) -> Unit {
    override fun invoke(state: TextStickerState) {
        val cutout = fragment.binding.cutoutLayout
        val helper = cutout.stickerHelper
        val sticker = helper.currentSticker
        if (sticker is TextSticker) {
            // A missing or unreadable font asset falls back to Typeface.DEFAULT instead of
            // throwing.
            val typeface = runCatching { Typeface.createFromAsset(helper.context.assets, state.fontUrl) }
                .getOrNull() ?: Typeface.DEFAULT
            sticker.textPaint.typeface = typeface
            // 文字为空时使用默认文字
            val newState = if (state.textContent.isEmpty()) {
                state.copy(textContent = helper.context.getString(R.string.sticker_default_text))
            } else {
                state
            }
            helper.currentSticker!!.applyState(newState)
            helper.currentSticker?.visible = true
        }
        // Runs whether or not a text sticker was updated, so the layout is redrawn for any state
        // change.
        cutout.invalidate()
    }
}
