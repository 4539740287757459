/*
 * Forwards a click to the pending fragment's view model, which handles it in onSubmitClick.
 */
package app.packs.submit;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class ReviewClickListener implements View.OnClickListener {
    public final PendingFragment host;

    public ReviewClickListener(PendingFragment pendingFragment) {
        this.host = pendingFragment;
    }

    @Override
    public final void onClick(View view) {
        PendingFragment pendingFragment = this.host;
        Intrinsics.checkNotNullParameter(pendingFragment, "this$0");
        // The view model is looked up at click time, not when the listener is built.
        pendingFragment.getViewModel().onSubmitClick();
    }
}
