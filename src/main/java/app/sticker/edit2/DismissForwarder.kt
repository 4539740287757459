/*
 * Relays each invocation to the holder's onDismiss callback, and does nothing while that callback
 * is unset.
 */
package app.sticker.edit2

class DismissForwarder(private val holder: StickerEditPages): () -> Unit{
    override fun invoke() {
        holder.callbacks.onDismiss?.invoke()
    }
}
