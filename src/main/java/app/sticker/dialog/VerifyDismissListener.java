/*
 * Click handler that only dismisses its VerifyDialog, without calling any of its callbacks.
 */
package app.sticker.dialog;

import android.view.View;

import androidx.fragment.app.DialogFragment;

public final class VerifyDismissListener implements View.OnClickListener {
    public final VerifyDialog dialog;

    public VerifyDismissListener(VerifyDialog verifyDialog) {
        this.dialog = verifyDialog;
    }

    @Override
    public final void onClick(View view) {
        // The assignment compiles only because VerifyDialog is a DialogFragment.
        DialogFragment dialogFragment = this.dialog;
        dialogFragment.dismiss();
    }
}
