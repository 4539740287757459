/*
 * Receives countdown numbers and passes each one to the activity's countdown display, depending on
 * the view model's current step.
 */
package app.my.ui;

import androidx.lifecycle.Observer;

import com.rallevex.sticker.my.DeleteAccountActivity;

import java.util.List;

public final class DeleteAccountStateObserver implements Observer {
    public final DeleteAccountActivity activity;

    public DeleteAccountStateObserver(DeleteAccountActivity deleteAccountActivity) {
        this.activity = deleteAccountActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        DeleteAccountActivity deleteAccountActivity = this.activity;
        // The emitted value is unboxed without a null check, so it must be non-null whenever the
        // step is 1.
        Integer num = (Integer) obj;
        List<Integer> list = DeleteAccountActivity.reasonButtonIds;
        // A step with no value counts as not 1, so the display is left unchanged.
        Integer value = deleteAccountActivity.getViewModel().getStep().getValue();
        // The countdown is only shown while the screen is on step 1
        if (value != null && value.intValue() == 1) {
            deleteAccountActivity.updateCountdown(num.intValue());
        }
    }
}
