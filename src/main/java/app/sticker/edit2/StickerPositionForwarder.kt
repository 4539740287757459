/*
 * Forwards a sticker and its position, unchanged, to the holder's onStickerChanged callback, if
 * one is set.
 */
package app.sticker.edit2

import com.rallevex.sticker.model.StickerModel

class StickerPositionForwarder(private val holder: StickerEditPages) : (StickerModel, Int) -> Unit {
    override fun invoke(p1: StickerModel, p2: Int) {
        holder.callbacks.onStickerChanged?.invoke(p1, p2)
    }
}
