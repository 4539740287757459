/*
 * Closes a LoginDialog on click, with no agreement check and no callback, unlike the other
 * LoginDialog button listeners here.
 */
package app.sticker.dialog;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class DialogDismissClickListener implements View.OnClickListener {

    public final LoginDialog dialog;

    public DialogDismissClickListener(LoginDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        LoginDialog dialog = this.dialog;
        // Throws if the dialog reference is null.
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        dialog.dismiss();
    }
}
