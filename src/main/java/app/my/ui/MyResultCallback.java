/*
 * Handles results from screens the fragment launched. On RESULT_OK it queues a LogoutCoroutine on
 * the fragment's lifecycle scope, and other result codes are ignored.
 */
package app.my.ui;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.LifecycleOwnerKt;

import com.rallevex.sticker.my.MyFragment;

public final class MyResultCallback implements ActivityResultCallback<ActivityResult> {
    public final MyFragment fragment;

    public MyResultCallback(MyFragment myFragment) {
        this.fragment = myFragment;
    }

    @Override
    public final void onActivityResult(ActivityResult obj) {
        MyFragment myFragment = this.fragment;
        ActivityResult activityResult = obj;
        int i = MyFragment.ZERO_INDEX;
        // Starts the follow-up job only when the launched screen returned RESULT_OK
        if (activityResult.getResultCode() == -1) {
            // launchWhenResumed waits until the fragment is resumed and pauses the job while it is
            // not, so the job only makes progress when the fragment is in the foreground.
            LifecycleOwnerKt.getLifecycleScope(myFragment).launchWhenResumed(new LogoutCoroutine(myFragment));
        }
    }
}
