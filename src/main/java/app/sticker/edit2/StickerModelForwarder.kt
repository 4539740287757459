/*
 * Forwards a selected StickerModel to the page builder's onStickerSelected callback, and skips the
 * call when that callback is null.
 */
package app.sticker.edit2

import com.rallevex.sticker.model.StickerModel

class StickerModelForwarder(private val holder: StickerPageBuilder): (StickerModel) -> Unit{
    override fun invoke(p1: StickerModel) {
        holder.callbacks.onStickerSelected?.invoke(p1)
    }
}
