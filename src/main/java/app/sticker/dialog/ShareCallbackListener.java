/*
 * Click handler for an AgreementDialog that runs the optional dismissAction callback and then
 * dismisses the dialog.
 */
package app.sticker.dialog;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ShareCallbackListener implements View.OnClickListener {
    public final AgreementDialog dialog;

    public ShareCallbackListener(AgreementDialog agreementDialog) {
        this.dialog = agreementDialog;
    }

    @Override
    public final void onClick(View view) {
        AgreementDialog agreementDialog = this.dialog;
        Function0<Unit> callback = agreementDialog.dismissAction;
        if (callback != null) {
            callback.invoke();
        }
        // Runs after the callback returns, and also when dismissAction is null; if the callback
        // throws, the dialog stays open.
        agreementDialog.dismiss();
    }
}
