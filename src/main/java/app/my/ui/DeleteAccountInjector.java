/*
 * Injection entry point that the base activity casts its generated component to before injecting
 * DeleteAccountActivity.
 */
package app.my.ui;

import com.rallevex.sticker.my.DeleteAccountActivity;

public interface DeleteAccountInjector {
    void injectActivity(DeleteAccountActivity deleteAccountActivity);
}
