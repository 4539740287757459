/*
 * Closes the email login screen on click by finishing its activity; no result or state is set
 * first.
 */
package app.login.email;

import android.app.Activity;
import android.view.View;

import com.rallevex.sticker.login.email.EmailLoginActivity;

public final class EmailCloseClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        Activity activity = this.activity;
        activity.finish();
    }

    public EmailCloseClickListener(EmailLoginActivity emailLoginActivity) {
        this.activity = emailLoginActivity;
    }

    public final EmailLoginActivity activity;
}
