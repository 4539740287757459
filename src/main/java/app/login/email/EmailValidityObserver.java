/*
 * Recomputes a boolean LiveData whenever the email input changes. The value is true only when the
 * text matches the platform email pattern and the view model's countdown is -1.
 */
package app.login.email;

import android.util.Patterns;

import com.rallevex.sticker.login.email.EmailLoginViewModel;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

public final class EmailValidityObserver implements Observer {
    @Override
    public final void onChanged(Object obj) {
        boolean valid;
        String email = (String) obj;
        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            valid = false;
        } else {
            Object value = this.viewModel.getCountdownSeconds().getValue();
            // -1 means no countdown is running
            valid = ((Integer) value).intValue() == -1;
        }
        this.data.setValue(valid);
    }

    public EmailValidityObserver(MediatorLiveData b0Var, EmailLoginViewModel emailLoginViewModel) {
        this.data = b0Var;
        this.viewModel = emailLoginViewModel;
    }

    public final MediatorLiveData data;
    public final EmailLoginViewModel viewModel;
}
