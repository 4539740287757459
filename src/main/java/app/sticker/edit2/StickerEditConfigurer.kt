/*
 * Wires a StickerPackAdapter config so that its selection and click events go through forwarders
 * to the edit pages' event callbacks.
 */
package app.sticker.edit2

import app.sticker.edit.StickerPackAdapter

class StickerEditConfigurer(private val holder: StickerEditPages) : (StickerPackAdapter.AdapterConfig) -> Unit{
    override fun invoke(p1: StickerPackAdapter.AdapterConfig) {
        with(p1) {
            onSelected = IndexForwarder(holder)
            onClick = StickerPositionForwarder(holder)
        }
    }
}
