/*
 * Opens PhotoActivity with the current pack attached as the "pack" extra, launched through the
 * activity's pickStickerLauncher.
 */
package app.sticker.edit

import android.content.Intent
import com.rallevex.sticker.edit.packedit.StickerEditActivity
import com.rallevex.sticker.photo.PhotoActivity
import com.umeng.analytics.MobclickAgent

class OpenPhotoAction(private val activity: StickerEditActivity) : () -> Unit {
    override fun invoke() {
        // For a newly created pack the analytics event is logged once. Setting pending makes later
        // calls skip it while the flag stays true.
        if (!activity.pending && activity.intent.getBooleanExtra(
                "newcreate", false
            )) {
            MobclickAgent.onEvent(activity, "submit_edit_click")
            activity.pending = true
        }
        activity.pickStickerLauncher.launch(
            Intent(
                activity,
                PhotoActivity::class.java
            ).also {
                it.putExtra("pack", activity.viewModel.packLiveData.value)
            }
        )
    }
}
