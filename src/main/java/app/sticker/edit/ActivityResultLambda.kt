/*
 * Reacts to an integer outcome from the edit screen: 60 records stats, returns the pack with
 * RESULT_OK and finishes behind an interstitial ad; 0 returns RESULT_CANCELED and finishes at
 * once; any other code is ignored. Both branches log the same analytics event, and only for newly
 * created packs.
 */
package app.sticker.edit

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.core.content.edit
import app.ads.AdManager
import com.rallevex.sticker.edit.packedit.StickerEditActivity
import com.rallevex.sticker.ui.App
import com.umeng.analytics.MobclickAgent

class ActivityResultLambda(private val activity: StickerEditActivity): (Int) -> Unit {

    override fun invoke(p1: Int) {
        when (p1) {
            // pack saved
            60 -> {
                if (activity.intent.getBooleanExtra("newcreate", false)) {
                    val sharedPrefs = activity.getSharedPreferences(
                        "sticker_config",
                        Context.MODE_PRIVATE
                    )
                    // The stored total starts at 0 when the key is missing, so a stored 5 plus a
                    // pack of 3 stickers saves 8. packLiveData must hold a value here or the !!
                    // throws.
                    val num = sharedPrefs.getInt("last_create_count", 0)
                    sharedPrefs.edit {
                        putInt("last_create_count", activity.viewModel.packLiveData.value!!.stickerNum + num)
                    }
                    MobclickAgent.onEvent(activity, "submit_edit_click")
                }
                // The pack is returned only once loaded, with the new code saveEditJob left in
                // tagInput.
                if (activity.viewModel.loaded) {
                    val data = Intent().apply {
                        putExtra("newPack", activity.viewModel.run {
                            packLiveData.value!!.copy(code = tagInput)
                        })
                    }
                    activity.setResult(Activity.RESULT_OK, data)
                } else {
                    activity.setResult(Activity.RESULT_OK)
                }
                val app = activity.application as App
                // The result is set before this call, and finishing is left to the
                // FinishActivityLambda passed as the last argument. The caller therefore gets the
                // result whenever the ad path ends the activity.
                AdManager.showInterstitial(
                    activity, "sticker_edit",
                    app.adParameter.editInterval,
                    0,
                    FinishActivityLambda(activity)
                )
            }
            // editing cancelled
            0 -> {
                if (activity.intent.getBooleanExtra("newcreate", false)) {
                    MobclickAgent.onEvent(activity, "submit_edit_click")
                }
                // The result is set before finish so that the caller receives the cancel.
                activity.setResult(Activity.RESULT_CANCELED)
                activity.finish()
            }
        }
    }
}
