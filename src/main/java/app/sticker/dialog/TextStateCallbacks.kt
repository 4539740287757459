/*
 * Holds the one optional listener that receives a text sticker's resulting state.
 */
package app.sticker.dialog

import app.cutout.clip.TextStickerState

class TextStateCallbacks {
    var onChanged: ((TextStickerState) -> Unit)? = null
}
