/*
 * Handles the disagree button of a PolicyDialog by running its onDisagree callback when the
 * callbacks holder and that callback are both set.
 */
package app.sticker.dialog;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ButtonClickListener implements View.OnClickListener {

    public final PolicyDialog dialog;

    public ButtonClickListener(PolicyDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        PolicyDialog dialog = this.dialog;
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        PolicyCallbacks policyCallbacks = dialog.callbacks;
        if (policyCallbacks != null) {
            Function0<Unit> callback = policyCallbacks.onDisagree;
            if (callback != null) {
                callback.invoke();
            }
        }
        // Runs whether or not a callback was found, so this click always closes the dialog.
        dialog.dismiss();
    }
}
