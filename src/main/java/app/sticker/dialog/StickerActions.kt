/*
 * Holds optional handlers that StickerPreviewDialog calls with its sticker; any handler left null
 * is skipped.
 */
package app.sticker.dialog

import com.rallevex.sticker.model.StickerModel

class StickerActions {

    @JvmField var onFlip: ((StickerModel) -> Unit)? = null

    @JvmField var onRotate: ((StickerModel) -> Unit)? = null

    @JvmField var onResize: ((StickerModel) -> Unit)? = null

    @JvmField var onEdit: ((StickerModel) -> Unit)? = null

    @JvmField var onDelete: ((StickerModel) -> Unit)? = null
}
