/*
 * Relays each invocation to the page builder's onDismiss callback, and does nothing while it is
 * unset.
 */
package app.sticker.edit2

class EditDismissAction(private val holder: StickerPageBuilder): () -> Unit{
    override fun invoke() {
        holder.callbacks.onDismiss?.invoke()
    }
}
