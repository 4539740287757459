/*
 * Closes the VerificationDialog it was built with whenever the attached view is clicked; no
 * callback or analytics event is involved.
 */
package app.sticker.dialog;

import android.view.View;

import k.q.c.k_2;

public final class DismissClickListener implements View.OnClickListener {

    public final VerificationDialog fragment;

    public DismissClickListener(VerificationDialog fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        VerificationDialog fragment = this.fragment;
        k_2.f(fragment, "this$0");
        fragment.dismiss();
    }
}
