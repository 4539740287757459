/*
 * A no-argument callback that opens the photo picker for the detail activity it holds.
 */
package app.sticker.customdetail.actions

import com.rallevex.sticker.detail.customdetail.CustomStickerDetailActivity

class RefreshStickersAction(
    private val activity: CustomStickerDetailActivity
) : () -> Unit {
    override fun invoke() {
        CustomStickerDetailActivity.launchPhotoPicker(this@RefreshStickersAction.activity)
    }
}
