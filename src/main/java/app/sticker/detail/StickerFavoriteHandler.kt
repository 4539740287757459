package app.sticker.detail

import com.rallevex.sticker.detail.StickerPackageDetailActivity
import com.rallevex.sticker.model.StickerModel

/**
 * Hands the sticker to collectOrRemoveSticker to collect or remove it.
 */
class StickerFavoriteHandler(private val activity: StickerPackageDetailActivity) : (StickerModel) -> Unit {

    override fun invoke(model: StickerModel) {
        activity.viewModel.collectOrRemoveSticker(model)
    }
}
