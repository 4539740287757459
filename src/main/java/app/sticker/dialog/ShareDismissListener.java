/*
 * Click handler that only dismisses its AgreementDialog, without running dismissAction.
 */
package app.sticker.dialog;

import android.view.View;

import androidx.fragment.app.DialogFragment;

public final class ShareDismissListener implements View.OnClickListener {
    public final AgreementDialog dialog;

    public ShareDismissListener(AgreementDialog agreementDialog) {
        this.dialog = agreementDialog;
    }

    @Override
    public final void onClick(View view) {
        // The assignment compiles only because AgreementDialog is a DialogFragment.
        DialogFragment dialogFragment = this.dialog;
        dialogFragment.dismiss();
    }
}
