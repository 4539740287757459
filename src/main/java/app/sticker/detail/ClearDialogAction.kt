/*
 * Callback that drops the detail activity's reference to its sticker options dialog.
 */
package app.sticker.detail

import com.rallevex.sticker.detail.StickerPackageDetailActivity

class ClearDialogAction(private val activity: StickerPackageDetailActivity) : () -> Unit {

    override fun invoke() {
        activity.stickerOptionsDialog = null
    }
}
