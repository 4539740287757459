package app.sticker.dialog;

import android.view.View;

import k.q.c.k_2;

public final class ConfirmClickListener implements View.OnClickListener {

    public final LoginDialog dialog;

    public ConfirmClickListener(LoginDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * Acts only when validateAgreement() passes. Otherwise the click does nothing and the dialog
     * stays open.
     */
    @Override
    public final void onClick(View view) {
        LoginDialog dialog = this.dialog;
        k_2.f(dialog, "this$0");
        if (dialog.validateAgreement()) {
            // A missing callbacks object or handler still dismisses.
            LoginCallbacks loginCallbacks = dialog.callbacks;
            if (loginCallbacks != null) {
                k.q.b.a<k.k_2> callback = loginCallbacks.onFacebookLogin;
                if (callback != null) {
                    callback.b();
                }
            }
            dialog.dismiss();
        }
    }
}
