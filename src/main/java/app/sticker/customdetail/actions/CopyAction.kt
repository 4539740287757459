/*
 * Forwards each call to the view model's copyLink; ActionDispatcher sets it as the share dialog's
 * onCopyLink.
 */
package app.sticker.customdetail.actions

import com.rallevex.sticker.detail.customdetail.CustomStickerDetailActivity

internal class CopyAction(
    private val activity: CustomStickerDetailActivity
) : () -> Unit {
    override fun invoke() {
        activity.viewModel.copyLink()
    }
}
