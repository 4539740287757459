package app.sticker.customdetail.actions

import com.rallevex.sticker.detail.customdetail.CustomStickerDetailActivity

internal class ShareTypeSelected(
    private val activity: CustomStickerDetailActivity
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        // Only indexes 0 to 3 are passed on unchanged to shareTo. Any other index is ignored.
        when (index) {
            0 -> {
                activity.viewModel.shareTo(0)
            }
            1 -> {
                activity.viewModel.shareTo(1)
            }
            2 -> {
                activity.viewModel.shareTo(2)
            }
            3 -> {
                activity.viewModel.shareTo(3)
            }
        }
    }
}
