/*
 * Handles the agree button of a PolicyDialog by running its onAgree callback when the callbacks
 * holder and that callback are set.
 */
package app.sticker.dialog;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class SecondaryClickListener implements View.OnClickListener {

    public final PolicyDialog dialog;

    public SecondaryClickListener(PolicyDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        PolicyDialog dialog = this.dialog;
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        PolicyCallbacks policyCallbacks = dialog.callbacks;
        if (policyCallbacks != null) {
            Function0<Unit> callback = policyCallbacks.onAgree;
            if (callback != null) {
                // No dismiss call follows, so the dialog remains showing after this click unless
                // the callback closes it.
                callback.invoke();
            }
        }
    }
}
