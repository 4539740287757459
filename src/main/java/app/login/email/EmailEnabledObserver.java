/*
 * Recomputes a boolean LiveData whenever the countdown changes. The value is true only if the
 * current email input matches the platform email pattern and the countdown is -1.
 */
package app.login.email;

import android.util.Patterns;

import com.rallevex.sticker.login.email.EmailLoginViewModel;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import java.util.regex.Pattern;

public final class EmailEnabledObserver implements Observer {
    @Override
    public final void onChanged(Object obj) {
        Integer countdown = (Integer) obj;
        Pattern emailAddress = Patterns.EMAIL_ADDRESS;
        Object email = this.viewModel.getEmailInput().getValue();
        // For example, a valid address with countdown 30 gives false and with -1 gives true; a
        // null countdown also gives false.
        this.data.setValue(emailAddress.matcher((CharSequence) email).matches() && countdown != null && countdown.intValue() == -1);
    }

    public EmailEnabledObserver(MediatorLiveData b0Var, EmailLoginViewModel emailLoginViewModel) {
        this.data = b0Var;
        this.viewModel = emailLoginViewModel;
    }

    public final MediatorLiveData data;
    public final EmailLoginViewModel viewModel;
}
