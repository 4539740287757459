/*
 * Handles an activity result for MainActivity: on RESULT_OK it schedules SelectMyTabCoroutine on
 * the activity's lifecycle scope, and it ignores every other result code.
 */
package app.sticker.background.main;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.LifecycleOwnerKt;

import com.rallevex.sticker.ui.activity.main.MainActivity;

public final class MainResultListener implements ActivityResultCallback<ActivityResult> {
    public final MainActivity activity;

    public MainResultListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        MainActivity mainActivity = this.activity;
        // -1 is Activity.RESULT_OK
        if (result.getResultCode() == -1) {
            // launchWhenResumed holds the coroutine until the activity is resumed, so a result
            // that arrives while the activity is paused still runs once it returns to the
            // foreground.
            LifecycleOwnerKt.getLifecycleScope(mainActivity).launchWhenResumed(new SelectMyTabCoroutine(mainActivity));
        }
    }
}
