/*
 * After an activity launched from MainFragment returns RESULT_OK (-1), asks the host MainActivity
 * to run SelectMyTabCoroutine.
 */
package app.sticker.packs.ui;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwnerKt;

import app.sticker.background.main.SelectMyTabCoroutine;

import com.rallevex.sticker.packs.MainFragment;
import com.rallevex.sticker.ui.activity.main.MainActivity;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class MainResultCallback implements ActivityResultCallback<ActivityResult> {
    public final MainFragment mainFragment;

    public MainResultCallback(MainFragment mainFragment) {
        this.mainFragment = mainFragment;
    }

    @Override
    public final void onActivityResult(ActivityResult activityResult) {
        Fragment fragment = this.mainFragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        if (activityResult.getResultCode() == -1) {
            // The cast throws ClassCastException if the fragment is hosted by any activity other
            // than MainActivity.
            MainActivity mainActivity = (MainActivity) fragment.requireActivity();
            Objects.requireNonNull(mainActivity);
            // launchWhenResumed runs in the activity's lifecycle scope and suspends the block
            // whenever the activity is below RESUMED, so the tab switch waits until the activity
            // is back in front.
            LifecycleOwnerKt.getLifecycleScope(mainActivity).launchWhenResumed(new SelectMyTabCoroutine(mainActivity));
        }
    }
}
