package app.sticker.dialog;

import android.view.View;

import kotlin.jvm.functions.Function1;

/**
 * Reports false through resultCallback if that callback is set. The ConfirmDialog is dismissed
 * either way.
 */
public final class BooleanFalseListener implements View.OnClickListener {
    public final ConfirmDialog dialog;

    public BooleanFalseListener(ConfirmDialog confirmDialog) {
        this.dialog = confirmDialog;
    }

    @Override
    public final void onClick(View view) {
        ConfirmDialog confirmDialog = this.dialog;
        Function1 callback = confirmDialog.resultCallback;
        if (callback != null) {
            callback.invoke(Boolean.FALSE);
        }
        confirmDialog.dismiss();
    }
}
