/*
 * Handles the result of an activity launched from the sticker edit screen. On a successful result
 * it posts the current time to the view model's pack trigger, so observers of that trigger run
 * again.
 */
package app.sticker.edit;

import com.rallevex.sticker.edit.packedit.StickerEditActivity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import kotlin.jvm.internal.Intrinsics;

public final class ActivityResultListener implements ActivityResultCallback<ActivityResult> {
    public final StickerEditActivity activity;

    public ActivityResultListener(StickerEditActivity stickerEditActivity) {
        this.activity = stickerEditActivity;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        int defaultIndex = StickerEditActivity.defaultIndex;
        StickerEditActivity stickerEditActivity = this.activity;
        Intrinsics.checkNotNullParameter(stickerEditActivity, "this$0");
        // -1 is Activity.RESULT_OK. Cancelled or other results leave the trigger untouched.
        if (result.getResultCode() == -1) {
            stickerEditActivity.getViewModel().getPackTrigger().postValue(System.currentTimeMillis());
        }
    }
}
