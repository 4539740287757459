/*
 * Click handler that only dismisses its ActionDialog, without running onAction.
 */
package app.sticker.dialog;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public final class CallbackDismissListener implements View.OnClickListener {
    public final ActionDialog dialog;

    public CallbackDismissListener(ActionDialog actionDialog) {
        this.dialog = actionDialog;
    }

    @Override
    public final void onClick(View view) {
        // The assignment compiles only because ActionDialog is a BottomSheetDialogFragment.
        BottomSheetDialogFragment bottomSheet = this.dialog;
        bottomSheet.dismiss();
    }
}
