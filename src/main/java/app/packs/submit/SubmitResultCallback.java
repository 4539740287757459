/*
 * When an activity started from SubmitActivity returns RESULT_OK (-1), passes that result back to
 * SubmitActivity's caller and finishes it. Other results leave it open.
 */
package app.packs.submit;

import android.app.Activity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.rallevex.sticker.packs.submit.SubmitActivity;

import kotlin.jvm.internal.Intrinsics;

public final class SubmitResultCallback implements ActivityResultCallback<ActivityResult> {
    public final SubmitActivity activity;

    public SubmitResultCallback(SubmitActivity submitActivity) {
        this.activity = submitActivity;
    }

    @Override
    public final void onActivityResult(ActivityResult obj) {
        Activity activity = this.activity;
        ActivityResult activityResult = obj;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        if (activityResult.getResultCode() == -1) {
            activity.setResult(-1);
            activity.finish();
        }
    }
}
