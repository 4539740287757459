/*
 * Opens a StickerPreviewDialog for a picked sticker model. The dialog gets the model and a new
 * StickerActions filled in by SheetCallbacksInit, and both are set before show.
 */
package app.sticker.customdetail.actions

import app.sticker.dialog.StickerActions
import app.sticker.dialog.StickerPreviewDialog
import com.rallevex.sticker.detail.customdetail.CustomStickerDetailActivity
import com.rallevex.sticker.model.StickerModel

internal class StickerModelPicked(
    private val activity: CustomStickerDetailActivity
) : (StickerModel) -> Unit {
    override fun invoke(model: StickerModel) {
        StickerPreviewDialog().apply {
            stickerModel = model
            actions = StickerActions().also(SheetCallbacksInit(this@StickerModelPicked.activity))
        }.show(activity.supportFragmentManager, "")
    }
}
