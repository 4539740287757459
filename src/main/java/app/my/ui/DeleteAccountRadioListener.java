/*
 * Listens to the reason radio group. Any checked button enables the delete button and resets its
 * label. The password input is enabled only while one particular button id is checked.
 */
package app.my.ui;

import android.widget.RadioGroup;

import com.rallevex.sticker.my.DeleteAccountActivity;

import java.util.List;

public final class DeleteAccountRadioListener implements RadioGroup.OnCheckedChangeListener {
    public final DeleteAccountActivity activity;

    public DeleteAccountRadioListener(DeleteAccountActivity deleteAccountActivity) {
        this.activity = deleteAccountActivity;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int i) {
        DeleteAccountActivity deleteAccountActivity = this.activity;
        List<Integer> list = DeleteAccountActivity.reasonButtonIds;
        // The group reports -1 when the selection is cleared, which disables the delete button.
        boolean z = i != -1;
        deleteAccountActivity.getBinding().deleteButton.setEnabled(z);
        deleteAccountActivity.getBinding().deleteButton.setText(deleteAccountActivity.getString(2131886185));
        // Any other id, including -1 for a cleared selection, disables the password input.
        deleteAccountActivity.getBinding().passwordInput.setEnabled(i == 2131296783);
    }
}
