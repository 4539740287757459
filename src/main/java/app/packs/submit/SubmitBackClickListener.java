/*
 * Finishes the submit activity on click. No result is set here, so the caller receives whatever
 * result was set earlier, if any.
 */
package app.packs.submit;

import android.app.Activity;
import android.view.View;

import com.rallevex.sticker.packs.submit.SubmitActivity;

import kotlin.jvm.internal.Intrinsics;

public final class SubmitBackClickListener implements View.OnClickListener {
    public final SubmitActivity activity;

    public SubmitBackClickListener(SubmitActivity submitActivity) {
        this.activity = submitActivity;
    }

    @Override
    public final void onClick(View view) {
        Activity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.finish();
    }
}
