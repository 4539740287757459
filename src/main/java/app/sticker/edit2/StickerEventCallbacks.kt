/*
 * Optional listeners for sticker changes with a position, integer changes and dismissal, all
 * invoked through forwarders.
 */
package app.sticker.edit2

import com.rallevex.sticker.model.StickerModel

class StickerEventCallbacks {
    var onStickerChanged: ((StickerModel, Int) -> Unit)? = null
    var onIntChanged: ((Int) -> Unit)? = null
    var onDismiss: (() -> Unit)? = null
}
