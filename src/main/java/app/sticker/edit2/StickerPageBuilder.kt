/*
 * Builds the sticker page's callbacks by applying the caller's lambda to a new StickerCallbacks,
 * and holds the ConcatAdapter.
 */
package app.sticker.edit2

import androidx.recyclerview.widget.ConcatAdapter
import app.sticker.adapter.sticker.StickerAdapter
import app.sticker.ui.ToggleAdapter

class StickerPageBuilder(callback: StickerCallbacks.() -> Unit) {
    val callbacks = StickerCallbacks().apply(callback)
    lateinit var adapter: ConcatAdapter
    /**
     * Assign adapter first; these casts assume the toggle adapter at index 0 and the sticker
     * adapter at index 1.
     */
    val addStickerAdapter get() = adapter.adapters[0] as ToggleAdapter
    val detailAdapter get() = adapter.adapters[1] as StickerAdapter
}
