/*
 * Ignores its string argument and asks the view model to retry the pending action.
 */
package app.sticker.detail

import com.rallevex.sticker.detail.StickerPackageDetailActivity

class ReloadAction(private val activity: StickerPackageDetailActivity) : (String) -> Unit {
    override fun invoke(it: String) {
        activity.viewModel.retryPendingAction()
    }
}
