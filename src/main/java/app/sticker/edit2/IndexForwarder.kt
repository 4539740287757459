/*
 * Passes the received Int unchanged to the holder's onIntChanged callback, if one is set.
 */
package app.sticker.edit2

class IndexForwarder(private val holder: StickerEditPages) : (Int) -> Unit {
    override fun invoke(p: Int) {
        holder.callbacks.onIntChanged?.invoke(p)
    }
}
