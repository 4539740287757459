/*
 * Fills all five StickerActions slots with new handlers bound to the activity. StickerModelPicked
 * applies it with also() to a fresh StickerActions before giving it to the preview dialog.
 */
package app.sticker.customdetail.actions

import app.sticker.dialog.StickerActions
import com.rallevex.sticker.detail.customdetail.CustomStickerDetailActivity

internal class SheetCallbacksInit(
    private val activity: CustomStickerDetailActivity
) : (StickerActions) -> Unit {
    override fun invoke(actions: StickerActions) {
        actions.apply {
            onEdit = StickerSelectHandler(activity)
            onDelete = StickerDeleteHandler(activity)
            onFlip = StickerCoverAction(activity)
            onResize = OpenPhotoEditAction(activity)
            onRotate = ShowStickerMenuAction(activity)
        }
    }
}
