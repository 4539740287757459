/*
 * Click handler for a ListPickerDialog that reports false through the optional onResult callback
 * and then dismisses the dialog.
 */
package app.sticker.dialog;

import android.view.View;

import kotlin.jvm.functions.Function1;

public final class ConfirmStateFalseListener implements View.OnClickListener {
    public final ListPickerDialog dialog;

    public ConfirmStateFalseListener(ListPickerDialog listPickerDialog) {
        this.dialog = listPickerDialog;
    }

    @Override
    public final void onClick(View view) {
        ListPickerDialog listPickerDialog = this.dialog;
        Function1 callback = listPickerDialog.onResult;
        if (callback != null) {
            callback.invoke(Boolean.FALSE);
        }
        // Also reached when onResult is null, so the dialog closes whether or not a listener is
        // set; if the callback throws, it stays open.
        listPickerDialog.dismiss();
    }
}
