/*
 * Opens PhotoActivity in edit-only mode for the tapped sticker, passing the current pack and that
 * sticker's image file name. It marks the activity as modified and then launches through the
 * activity's refreshLauncher.
 */
package app.sticker.edit

import android.content.Intent
import com.rallevex.sticker.edit.packedit.StickerEditActivity
import com.rallevex.sticker.model.StickerModel
import com.rallevex.sticker.photo.PhotoActivity
import com.umeng.analytics.MobclickAgent

class PhotoLaunchLambda(private val activity: StickerEditActivity): (StickerModel, Int) -> Unit  {

    override fun invoke(stickerModel: StickerModel, position: Int) {
        // The event fires only on the first launch for a newly created pack, because modified
        // is set to true straight after.
        if (!activity.modified && activity.intent.getBooleanExtra("newcreate", false)) {
            MobclickAgent.onEvent(activity, "submit_edit_click")
        }
        activity.modified = true
        val launcher = activity.refreshLauncher

        val intent = Intent(activity, PhotoActivity::class.java).apply {
            // putExtra returns the same Intent, so the nested apply adds the sticker and onlyEdit
            // extras to this one intent.
            putExtra("pack", activity.viewModel.packLiveData.value).apply {
                // stickersSource must be non-null and position must be within it, or this throws.
                putExtra("sticker", activity.viewModel.stickersSource.value!![position].imageFileName)
                putExtra("onlyEdit", true)
            }
        }
        launcher.launch(intent, null)
    }

}
