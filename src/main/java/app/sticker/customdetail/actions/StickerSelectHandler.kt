/*
 * Per-sticker callback that hands the chosen sticker to the activity's view model via
 * downloadSticker and does nothing else.
 */
package app.sticker.customdetail.actions

import com.rallevex.sticker.detail.customdetail.CustomStickerDetailActivity
import com.rallevex.sticker.model.StickerModel

class StickerSelectHandler(
    private val activity: CustomStickerDetailActivity
) : (StickerModel) -> Unit {
    override fun invoke(sticker: StickerModel) {
        activity.viewModel.downloadSticker(sticker)
    }
}
