/*
 * Handles the Facebook login button of a LoginDialog. Nothing happens unless validateAgreement()
 * returns true; then onFacebookLogin runs if it and its holder are set, and the dialog is
 * dismissed.
 */
package app.sticker.dialog;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ConfirmClickListener implements View.OnClickListener {

    public final LoginDialog dialog;

    public ConfirmClickListener(LoginDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        LoginDialog dialog = this.dialog;
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        // A false result leaves the dialog open and skips the callback.
        if (dialog.validateAgreement()) {
            LoginCallbacks loginCallbacks = dialog.callbacks;
            if (loginCallbacks != null) {
                Function0<Unit> callback = loginCallbacks.onFacebookLogin;
                if (callback != null) {
                    callback.invoke();
                }
            }
            dialog.dismiss();
        }
    }
}
