/*
 * Opens PhotoActivity in edit-only mode for the tapped sticker through the activity's pack refresh
 * launcher.
 */
package app.sticker.customdetail.actions

import android.content.Intent
import com.rallevex.sticker.detail.customdetail.CustomStickerDetailActivity
import com.rallevex.sticker.model.StickerModel
import com.rallevex.sticker.photo.PhotoActivity

class OpenPhotoEditAction(val activity: CustomStickerDetailActivity) : (StickerModel) -> Unit {
	override fun invoke(stickerModel: StickerModel) {
		activity.packRefreshLauncher.launch(Intent(activity, PhotoActivity::class.java).apply {
			// The pack is read from the view model at tap time, not when the action is built.
			putExtra("pack", activity.viewModel.getPack())
			putExtra("sticker", stickerModel.imageFileName)
			putExtra("onlyEdit", true)
		})
	}
}
