package app.sticker.customdetail.actions

import com.rallevex.sticker.detail.customdetail.CustomStickerDetailActivity
import com.rallevex.sticker.model.StickerPackageModel

class PackageOperationDispatcher(private val activity: CustomStickerDetailActivity) :
    (Pair<Int, String>) -> Unit {
    /**
     * first selects the target, 0 to 4, and second is the pack's share URL, wrapped in a model built
     * from the URL alone. Values outside 0 to 4 are ignored.
     */
    override fun invoke(action: Pair<Int, String>) {
        when (action.first) {
            0 -> {
                activity.viewModel.shareToFacebook(StickerPackageModel(packUrl = action.second))
            }
            1 -> {
                activity.viewModel.shareToTwitter(StickerPackageModel(packUrl = action.second))
            }
            2 -> {
                activity.viewModel.shareToTelegram(StickerPackageModel(packUrl = action.second))
            }
            3 -> {
                activity.viewModel.shareToSnapchat(StickerPackageModel(packUrl = action.second))
            }
            4 -> {
                activity.viewModel.sharePackGeneric(StickerPackageModel(packUrl = action.second))
            }
        }
    }
}
