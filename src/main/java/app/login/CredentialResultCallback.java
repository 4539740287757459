package app.login;

import androidx.fragment.app.FragmentActivity;

import com.rallevex.sticker.login.LoginFragment;
import com.rallevex.sticker.login.LoginViewModel;

import java.util.Objects;

public final class CredentialResultCallback implements d.b.f.b {
    @Override
    public final void a(Object obj) {
        d.b.f.a result = (d.b.f.a) obj;
        // Any Throwable in the block, such as a detached fragment or a null id, only sets this
        // flag and is not rethrown.
        boolean failed = false;
        try {
            FragmentActivity activity = fragment.requireActivity();
            Objects.requireNonNull(activity, "null reference");
            g.d.b.b.c.a.d.b options = new g.d.b.b.c.a.d.b(null);
            g.d.b.b.c.a.d.a credential = new g.d.b.b.g.d.c(activity, options).d(result.b);
            LoginViewModel model = fragment.getViewModel();
            String idToken = credential.b;
            // A missing id token is sent as an empty string, but a null id aborts the login.
            String safeIdToken = idToken == null ? "" : idToken;
            String id = credential.a;
            Objects.requireNonNull(id, "credential.id");
            model.loginWithGoogle(safeIdToken, id);
        } catch (Throwable throwable) {
            failed = true;
        }
        // Failure is reported once, after the try, and only when something threw.
        if (failed) {
            this.fragment.showLoginFailed();
        }
    }

    public CredentialResultCallback(LoginFragment loginFragment) {
        this.fragment = loginFragment;
    }

    public final LoginFragment fragment;
}
