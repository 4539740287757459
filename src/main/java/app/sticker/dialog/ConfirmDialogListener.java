package app.sticker.dialog;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConfirmDialogListener implements View.OnClickListener {
    public final HintDialog dialog;

    public ConfirmDialogListener(HintDialog hintDialog) {
        this.dialog = hintDialog;
    }

    @Override
    public final void onClick(View view) {
        HintDialog hintDialog = this.dialog;
        Function0<Unit> callback = hintDialog.dismissCallback;
        // dismissCallback is optional. The dialog is dismissed either way, after the callback has
        // returned.
        if (callback != null) {
            callback.invoke();
        }
        hintDialog.dismiss();
    }
}
