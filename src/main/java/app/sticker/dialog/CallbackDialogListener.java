/*
 * Click handler for an ActionDialog button that runs the dialog's optional onAction callback and
 * then dismisses the dialog.
 */
package app.sticker.dialog;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CallbackDialogListener implements View.OnClickListener {
    public final ActionDialog dialog;

    public CallbackDialogListener(ActionDialog actionDialog) {
        this.dialog = actionDialog;
    }

    @Override
    public final void onClick(View view) {
        ActionDialog actionDialog = this.dialog;
        Function0<Unit> callback = actionDialog.onAction;
        if (callback != null) {
            callback.invoke();
        }
        // Dismissal follows the callback and also runs when onAction is null; if the callback
        // throws, the dialog stays open.
        actionDialog.dismiss();
    }
}
