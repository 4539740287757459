/*
 * Turns an activity result that carries a Credential into a login: it reads the Credential extra
 * from the returned intent and passes the credential's name and id to the fragment's view model.
 * Any throw along the way, such as no intent, no credential or a null id, is caught and shown as a
 * failed login.
 */
package app.login;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.auth.api.credentials.Credential;

import com.rallevex.sticker.login.LoginFragment;
import com.rallevex.sticker.login.LoginViewModel;

import java.util.Objects;

public final class CredentialResultCallback implements ActivityResultCallback<ActivityResult> {
    @Override
    public final void onActivityResult(ActivityResult obj) {
        ActivityResult result = obj;
        boolean failed = false;
        // Catches Throwable, so a failure inside loginWithGoogle also ends in showLoginFailed
        // instead of a crash.
        try {
            FragmentActivity activity = fragment.requireActivity();
            Objects.requireNonNull(activity, "null reference");
            Credential credential = result.getData().getParcelableExtra(Credential.EXTRA_KEY);
            LoginViewModel model = fragment.getViewModel();
            String name = credential.getName();
            // A missing name is sent as an empty string, but a null id aborts the login.
            String safeName = name == null ? "" : name;
            String id = credential.getId();
            Objects.requireNonNull(id, "credential.id");
            model.loginWithGoogle(safeName, id);
        } catch (Throwable throwable) {
            failed = true;
        }
        // showLoginFailed runs outside the try, so its own exceptions are not caught here.
        if (failed) {
            this.fragment.showLoginFailed();
        }
    }

    public CredentialResultCallback(LoginFragment loginFragment) {
        this.fragment = loginFragment;
    }

    public final LoginFragment fragment;
}
