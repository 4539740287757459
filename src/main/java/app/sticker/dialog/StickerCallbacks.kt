/*
 * Collects the optional actions a sticker detail sheet can trigger. download, share, collect and
 * cancel are builder-style setters for the primary, secondary, tertiary and dismiss slots, meant
 * for newInstance's configuration block.
 */
package app.sticker.dialog

import com.rallevex.sticker.model.StickerModel

class StickerCallbacks {
    var onPrimaryAction: ((StickerModel) -> Unit)? = null
    var onSecondaryAction: ((StickerModel) -> Unit)? = null
    var onTertiaryAction: ((StickerModel) -> Unit)? = null
    var onDismissed: (() -> Unit)? = null

    fun download(action: (StickerModel) -> Unit) {
        onPrimaryAction = action
    }

    fun share(action: (StickerModel) -> Unit) {
        onSecondaryAction = action
    }

    fun collect(action: (StickerModel) -> Unit) {
        onTertiaryAction = action
    }

    fun cancel(action: () -> Unit) {
        onDismissed = action
    }
}
