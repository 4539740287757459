/*
 * Builds the edit screen's callbacks once, by applying the caller's lambda at construction, and
 * exposes typed views of the ConcatAdapter's children.
 */
package app.sticker.edit2

import androidx.recyclerview.widget.ConcatAdapter
import app.sticker.edit.StickerPackAdapter
import app.sticker.ui.ToggleAdapter

class StickerEditPages(callback: StickerEventCallbacks.() -> Unit) {
    val callbacks = StickerEventCallbacks().apply(callback)
    lateinit var adapter: ConcatAdapter
    /**
     * The adapter must be assigned before these getters run; they expect the toggle adapter at
     * index 0 and the pack adapter at index 1.
     */
    val addStickerAdapter get() = adapter.adapters[0] as ToggleAdapter
    val packEditAdapter get() = adapter.adapters[1] as StickerPackAdapter
    val maxStickers = 30
}
