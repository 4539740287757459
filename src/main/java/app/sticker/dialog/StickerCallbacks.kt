package app.sticker.dialog

import com.rallevex.sticker.model.StickerModel

/**
 * Every action receives the sticker being shown. Unset handlers are skipped.
 */
class StickerCallbacks {
    var onPrimaryAction: ((StickerModel) -> Unit)? = null
    var onSecondaryAction: ((StickerModel) -> Unit)? = null
    var onTertiaryAction: ((StickerModel) -> Unit)? = null
    var onDismissed: (() -> Unit)? = null
}
