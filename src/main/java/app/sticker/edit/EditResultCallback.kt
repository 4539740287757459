/*
 * Handles a launched activity's result: on RESULT_OK the pack's sticker count goes up by one.
 */
package app.sticker.edit

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.rallevex.sticker.edit.packedit.StickerEditActivity

class EditResultCallback(private val activity: StickerEditActivity) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            with(activity.viewModel) {
                // Stores a copy under the saved-state key "pack" rather than changing the current
                // pack in place; a null pack value throws here.
                savedState.set("pack", packLiveData.value!!.copy(stickerNum = packLiveData.value!!.stickerNum + 1))
            }
        }
    }
}
