/*
 * Reacts to an integer stage value of the delete-account flow. On 1 it shows the view model's
 * current countdown, and on 2 it restores the delete button's label. It then enables the button
 * only if a reason is checked. Null and any other value change nothing.
 */
package app.my.ui;

import androidx.lifecycle.Observer;

import com.rallevex.sticker.my.DeleteAccountActivity;
import com.rallevex.sticker.my.DeleteAccountViewModel;

import java.util.List;

public final class DeleteAccountProgressObserver implements Observer {
    public final DeleteAccountActivity activity;

    public DeleteAccountProgressObserver(DeleteAccountActivity deleteAccountActivity) {
        this.activity = deleteAccountActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        DeleteAccountActivity deleteAccountActivity = this.activity;
        Integer num = (Integer) obj;
        List<Integer> list = DeleteAccountActivity.reasonButtonIds;
        // The null check comes before unboxing, so a null emission falls through both branches.
        if (num != null && num.intValue() == 1) {
            DeleteAccountViewModel viewModel = deleteAccountActivity.getViewModel();
            Integer value = viewModel.getCountdown().getValue();
            // A countdown with no value yet is displayed as 0.
            deleteAccountActivity.updateCountdown(value != null ? value.intValue() : 0);
            DeleteAccountViewModel viewModel2 = deleteAccountActivity.getViewModel();
            Integer value2 = (Integer) viewModel2.getCountdown().getValue();
            // The countdown is read again, but the result is not used
            (value2 != null ? value2 : Integer.valueOf(0)).intValue();
        } else if (num != null && num.intValue() == 2) {
            deleteAccountActivity.getBinding().deleteButton.setText(deleteAccountActivity.getString(2131886185));
            // getCheckedRadioButtonId returns -1 when nothing is checked, so the button stays
            // disabled until a reason is picked.
            deleteAccountActivity.getBinding().deleteButton.setEnabled(deleteAccountActivity.getBinding().reasonGroup.getCheckedRadioButtonId() != -1);
        }
    }
}
