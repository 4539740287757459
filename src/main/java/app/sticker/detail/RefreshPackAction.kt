package app.sticker.detail

import com.rallevex.sticker.detail.StickerPackageDetailActivity

/**
 * Shares the view model's currentPack, as it is at call time, through the generic chooser.
 */
class RefreshPackAction(private val activity: StickerPackageDetailActivity) : () -> Unit {

    override fun invoke() {
        activity.viewModel.sharePackGeneric(activity.viewModel.currentPack())
    }

}
