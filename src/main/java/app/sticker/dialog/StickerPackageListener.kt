package app.sticker.dialog

import com.rallevex.sticker.model.StickerPackageModel

/**
 * What the shared-pack dialog does with the pack when "view" is tapped. Unset, the tap only closes it.
 */
class StickerPackageListener {
    @JvmField var onPackageSelected: ((StickerPackageModel) -> Unit)? = null
}
