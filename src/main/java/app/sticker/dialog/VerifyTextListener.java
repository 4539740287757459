/*
 * Click handler in VerifyDialog that sends the text of the editText view under rootView to the
 * optional onConfirm callback. It then hides the clicked view and shows the verify view.
 */
package app.sticker.dialog;

import android.view.View;
import android.widget.EditText;

import com.rallevex.sticker.R;

import kotlin.jvm.functions.Function1;

public final class VerifyTextListener implements View.OnClickListener {
    public final VerifyDialog dialog;
    public final View rootView;

    public VerifyTextListener(VerifyDialog verifyDialog, View view) {
        this.dialog = verifyDialog;
        this.rootView = view;
    }

    @Override
    public final void onClick(View view) {
        VerifyDialog verifyDialog = this.dialog;
        View dialogView = this.rootView;
        VerifyDialog.Callbacks verifyCallbacks = verifyDialog.callbacks;
        if (verifyCallbacks != null) {
            Function1 callback = verifyCallbacks.onConfirm;
            if (callback != null) {
                // The text is looked up within rootView and converted to a String at click time;
                // an empty field gives an empty string.
                callback.invoke(((EditText) dialogView.findViewById(R.id.editText)).getText().toString());
            }
        }
        // Hide the pressed button and show the verify view instead.
        view.setVisibility(View.GONE);
        // The swap happens even when callbacks or onConfirm is null; a missing verify view would
        // throw NullPointerException here.
        dialogView.findViewById(R.id.verify).setVisibility(View.VISIBLE);
    }
}
