package app.sticker.dialog;

import android.view.View;

import k.q.c.k_2;

public final class SecondaryClickListener implements View.OnClickListener {

    public final PolicyDialog dialog;

    public SecondaryClickListener(PolicyDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * Runs onAgree if one is set. Unlike the disagree button, this never dismisses the dialog.
     */
    @Override
    public final void onClick(View view) {
        PolicyDialog dialog = this.dialog;
        k_2.f(dialog, "this$0");
        PolicyCallbacks policyCallbacks = dialog.callbacks;
        if (policyCallbacks != null) {
            k.q.b.a<k.k_2> callback = policyCallbacks.onAgree;
            if (callback != null) {
                callback.b();
            }
        }
    }
}
