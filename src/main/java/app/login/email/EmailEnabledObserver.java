package app.login.email;

import android.util.Patterns;

import com.rallevex.sticker.login.email.EmailLoginViewModel;

import d.r.b0;
import d.r.e0;

import java.util.regex.Pattern;

public final class EmailEnabledObserver implements e0 {
    @Override
    public final void d(Object obj) {
        // Runs on countdown changes and re-reads the current email; a null countdown gives false,
        // while a null email makes matcher throw.
        Integer countdown = (Integer) obj;
        Pattern emailAddress = Patterns.EMAIL_ADDRESS;
        Object email = this.viewModel.emailInput.d();
        this.data.j(emailAddress.matcher((CharSequence) email).matches() && countdown != null && countdown.intValue() == -1);
    }

    public EmailEnabledObserver(b0 b0Var, EmailLoginViewModel emailLoginViewModel) {
        this.data = b0Var;
        this.viewModel = emailLoginViewModel;
    }

    public final b0 data;
    public final EmailLoginViewModel viewModel;
}
