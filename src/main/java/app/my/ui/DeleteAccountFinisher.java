/*
 * Closes the delete-account screen. Unless the activity is already finishing, it dismisses and
 * forgets the loading dialog, reports RESULT_OK and finishes.
 */
package app.my.ui;

import androidx.fragment.app.DialogFragment;

import com.rallevex.sticker.my.DeleteAccountActivity;

public final class DeleteAccountFinisher implements Runnable {
    public final DeleteAccountActivity activity;

    public DeleteAccountFinisher(DeleteAccountActivity deleteAccountActivity) {
        this.activity = deleteAccountActivity;
    }

    @Override
    public final void run() {
        DeleteAccountActivity deleteAccountActivity = this.activity;
        // Skipping a finishing activity keeps a late or repeated run from setting a result or
        // calling finish again.
        if (!deleteAccountActivity.isFinishing()) {
            DialogFragment dialog = deleteAccountActivity.loader;
            if (dialog != null) {
                dialog.dismiss();
            }
            // Cleared even when it was already null, so later code always sees no loader after
            // this point.
            deleteAccountActivity.loader = null;
            // -1 is Activity.RESULT_OK, which the caller receives with the result.
            deleteAccountActivity.setResult(-1);
            deleteAccountActivity.finish();
        }
    }
}
