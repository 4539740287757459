package app.sticker.customdetail.actions

import com.rallevex.sticker.detail.customdetail.CustomStickerDetailActivity

internal class OnTextConfirmed(
    private val activity: CustomStickerDetailActivity
) : (String) -> Unit {
    /**
     * The string argument is ignored, so every call retries the pending album save.
     */
    override fun invoke(param: String) {
        activity.viewModel.retryPendingAction()
    }
}
