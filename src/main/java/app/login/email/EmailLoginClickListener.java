/*
 * On click, reads the typed email from the activity's binding and asks the view model to request a
 * verification code for it.
 */
package app.login.email;

import android.view.View;

import app.sticker.databinding.EmailLoginBinding;

import com.rallevex.sticker.login.email.EmailLoginActivity;
import com.rallevex.sticker.login.email.EmailLoginViewModel;

import java.util.Objects;

public final class EmailLoginClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        EmailLoginViewModel model = this.activity.getViewModel();
        EmailLoginBinding binding = this.activity.binding;
        // String.valueOf turns null text into "null" rather than throwing, so the view model
        // always gets a string.
        String email = String.valueOf(binding.emailInput.getText());
        Objects.requireNonNull(model);
        model.requireVerifyCode(email, 37, 48, 17);
    }

    public EmailLoginClickListener(EmailLoginActivity emailLoginActivity) {
        this.activity = emailLoginActivity;
    }

    public final EmailLoginActivity activity;
}
