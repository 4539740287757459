/*
 * Holds the optional sticker-selection and dismiss listeners that StickerPageBuilder's forwarders
 * call.
 */
package app.sticker.edit2

import com.rallevex.sticker.model.StickerModel

class StickerCallbacks {
    var onStickerSelected: ((StickerModel) -> Unit)? = null
    var onDismiss: (() -> Unit)? = null
}
