/*
 * Calls sharePack(4) for the share dialog's onMore entry; ShareTypeSelected covers indexes 0 to 3.
 */
package app.sticker.customdetail.actions

import com.rallevex.sticker.detail.customdetail.CustomStickerDetailActivity

internal class MoreAction(
    private val activity: CustomStickerDetailActivity
) : () -> Unit {
    override fun invoke() {
        activity.viewModel.sharePack(4)
    }
}
