package app.sticker.customdetail.actions

import com.rallevex.sticker.detail.customdetail.CustomStickerDetailActivity
import com.rallevex.sticker.model.StickerModel

class StickerDeleteHandler(
    private val activity: CustomStickerDetailActivity
) : (StickerModel) -> Unit {
    /**
     * Deletion goes straight to the view model, with no confirmation step.
     */
    override fun invoke(sticker: StickerModel) {
        activity.viewModel.deleteSticker(sticker)
    }
}
