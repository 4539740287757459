package app.sticker.dialog;

import android.view.View;

import k.q.c.k_2;

public final class ButtonClickListener implements View.OnClickListener {

    public final PolicyDialog dialog;

    public ButtonClickListener(PolicyDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * Runs onDisagree if one is set, then always dismisses, even with no callbacks.
     */
    @Override
    public final void onClick(View view) {
        PolicyDialog dialog = this.dialog;
        k_2.f(dialog, "this$0");
        PolicyCallbacks policyCallbacks = dialog.callbacks;
        if (policyCallbacks != null) {
            k.q.b.a<k.k_2> callback = policyCallbacks.onDisagree;
            if (callback != null) {
                callback.b();
            }
        }
        dialog.dismiss();
    }
}
