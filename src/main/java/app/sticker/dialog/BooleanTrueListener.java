package app.sticker.dialog;

import android.view.View;

import kotlin.jvm.functions.Function1;

/**
 * Reports true through resultCallback if that callback is set. The ConfirmDialog is dismissed
 * either way.
 */
public final class BooleanTrueListener implements View.OnClickListener {
    public final ConfirmDialog dialog;

    public BooleanTrueListener(ConfirmDialog confirmDialog) {
        this.dialog = confirmDialog;
    }

    @Override
    public final void onClick(View view) {
        ConfirmDialog confirmDialog = this.dialog;
        Function1 callback = confirmDialog.resultCallback;
        if (callback != null) {
            callback.invoke(Boolean.TRUE);
        }
        confirmDialog.dismiss();
    }
}
