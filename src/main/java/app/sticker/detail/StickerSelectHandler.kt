package app.sticker.detail

import com.rallevex.sticker.detail.StickerPackageDetailActivity
import com.rallevex.sticker.model.StickerModel

/**
 * Forwards the given sticker to the view model's shareSticker.
 */
class StickerSelectHandler(private val activity: StickerPackageDetailActivity) : (StickerModel) -> Unit {

    override fun invoke(model: StickerModel) {
        activity.viewModel.shareSticker(model)
    }
}
