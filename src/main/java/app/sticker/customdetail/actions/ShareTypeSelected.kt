package app.sticker.customdetail.actions

import com.rallevex.sticker.detail.customdetail.CustomStickerDetailActivity

internal class ShareTypeSelected(
    private val activity: CustomStickerDetailActivity
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        // Only indexes 0 to 3 are passed on unchanged to sharePack. Any other index is ignored.
        when (index) {
            0 -> {
                activity.viewModel.sharePack(0)
            }
            1 -> {
                activity.viewModel.sharePack(1)
            }
            2 -> {
                activity.viewModel.sharePack(2)
            }
            3 -> {
                activity.viewModel.sharePack(3)
            }
        }
    }
}
