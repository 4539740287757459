/*
 * Handles the result of an activity launched from the pending fragment. On RESULT_OK (-1) it
 * passes RESULT_OK on to the hosting activity and closes it.
 */
package app.packs.submit;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

public final class ReviewResultCallback implements ActivityResultCallback<ActivityResult> {
    public final PendingFragment host;

    public ReviewResultCallback(PendingFragment pendingFragment) {
        this.host = pendingFragment;
    }

    @Override
    public final void onActivityResult(ActivityResult obj) {
        Fragment fragment = this.host;
        ActivityResult activityResult = obj;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Any other result code, such as a cancel, leaves the host activity open.
        if (activityResult.getResultCode() == -1) {
            fragment.requireActivity().setResult(-1);
            fragment.requireActivity().finish();
        }
    }
}
