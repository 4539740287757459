/*
 * Click handler that starts at most one feedback submission at a time: it shows the progress bar,
 * logs an analytics event and launches the submit coroutine.
 */
package app.sticker.background;

import android.view.View;

import com.rallevex.sticker.ui.activity.FeedbackActivity;
import com.umeng.analytics.MobclickAgent;

import androidx.lifecycle.LifecycleOwnerKt;

import app.sticker.databinding.LoginFormBinding;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class FeedbackSubmitListener implements View.OnClickListener {
    public final FeedbackActivity activity;

    @Override
    public final void onClick(View view) {
        FeedbackActivity feedbackActivity = this.activity;
        int code = FeedbackActivity.defaultCode;
        Intrinsics.checkNotNullParameter(feedbackActivity, "this$0");
        // While sending is set, clicks are ignored; click callbacks arrive on the main thread, so
        // this check and the flag set below cannot interleave.
        if (!feedbackActivity.sending) {
            LoginFormBinding loginFormBinding = feedbackActivity.binding;
            if (loginFormBinding != null) {
                loginFormBinding.progressBar.setVisibility(View.VISIBLE);
                Intrinsics.checkNotNullParameter(feedbackActivity, "context");
                Intrinsics.checkNotNullParameter("setting_click", "event");
                MobclickAgent.onEvent(feedbackActivity, "setting_click");
                // The submit runs in FeedbackSubmitCoroutine; this handler returns without waiting
                // for it. Sending stays set until its success or failure handler clears it.
                feedbackActivity.sending = true;
                // Launched on the IO dispatcher inside the activity's lifecycle scope, so the work
                // leaves the main thread and is cancelled if the activity is destroyed.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(feedbackActivity), Dispatchers.getIO(),
                        CoroutineStart.DEFAULT, new FeedbackSubmitCoroutine(feedbackActivity));
                return;
            }
            // A null binding throws an uninitialized-property exception before the flag is set or
            // anything is launched.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    public FeedbackSubmitListener(FeedbackActivity feedbackActivity) {
        activity = feedbackActivity;
    }
}
