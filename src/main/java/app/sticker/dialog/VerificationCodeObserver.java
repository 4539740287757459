/*
 * Observer that forwards each new countdown value to VerificationDialog.updateCountDown, but only
 * while the verification input is not in its error state.
 */
package app.sticker.dialog;

import androidx.lifecycle.Observer;

import com.rallevex.sticker.ui.widget.VerificationEditTextView;

import kotlin.jvm.internal.Intrinsics;

public final class VerificationCodeObserver implements Observer {
    public final VerificationEditTextView editTextView;
    public final VerificationDialog dialog;

    public VerificationCodeObserver(VerificationEditTextView verificationEditTextView, VerificationDialog verificationDialog) {
        this.editTextView = verificationEditTextView;
        this.dialog = verificationDialog;
    }

    @Override
    public final void onChanged(Object obj) {
        VerificationEditTextView verificationEditTextView = this.editTextView;
        VerificationDialog verificationDialog = this.dialog;
        // The cast assumes the observed values are Integer; any other type throws
        // ClassCastException.
        Integer num = (Integer) obj;
        // Only update the countdown while the input is not in its error state.
        if (!Intrinsics.areEqual(verificationEditTextView.getErrorState().getValue(), Boolean.TRUE)) {
            // This branch is reached when the error value is false or null, because areEqual
            // compares it with Boolean.TRUE. While the error state is true, countdown values are
            // dropped, not queued.
            verificationDialog.updateCountDown(num);
        }
    }
}
