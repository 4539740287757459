package app.sticker.detail

import com.rallevex.sticker.detail.StickerPackageDetailActivity

/**
 * Passes the view model's currentPack, as it is at call time, back into updatePack.
 */
class RefreshPackAction(private val activity: StickerPackageDetailActivity) : () -> Unit {

    override fun invoke() {
        activity.viewModel.updatePack(activity.viewModel.currentPack)
    }

}
