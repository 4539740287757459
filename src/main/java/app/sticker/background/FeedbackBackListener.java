/*
 * Click listener that closes the feedback screen by finishing its activity; it does not check the
 * sending flag, so it closes the screen even while a submit is in flight.
 */
package app.sticker.background;

import android.app.Activity;
import android.view.View;

import com.rallevex.sticker.ui.activity.FeedbackActivity;

import kotlin.jvm.internal.Intrinsics;

public final class FeedbackBackListener implements View.OnClickListener {
    public final FeedbackActivity activity;

    @Override
    public final void onClick(View view) {
        Activity owner = this.activity;
        int code = FeedbackActivity.defaultCode;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        owner.finish();
    }

    public FeedbackBackListener(FeedbackActivity feedbackActivity) {
        activity = feedbackActivity;
    }
}
