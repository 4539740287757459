package app.login.email;

import android.util.Patterns;

import com.rallevex.sticker.login.email.EmailLoginViewModel;

import d.r.b0;
import d.r.e0;

public final class EmailValidityObserver implements e0 {
    @Override
    public final void d(Object obj) {
        boolean valid;
        String email = (String) obj;
        // Publishes true only when the email matches and no countdown is running, so no new code
        // can be requested during a countdown.
        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            valid = false;
        } else {
            // The countdown must hold a value; a null value throws NullPointerException on
            // unboxing.
            Object value = this.viewModel.countdownSeconds.d();
            // -1 means no countdown is running
            valid = ((Integer) value).intValue() == -1;
        }
        this.data.j(valid);
    }

    public EmailValidityObserver(b0 b0Var, EmailLoginViewModel emailLoginViewModel) {
        this.data = b0Var;
        this.viewModel = emailLoginViewModel;
    }

    public final b0 data;
    public final EmailLoginViewModel viewModel;
}
