package app.login;

import com.rallevex.sticker.login.LoginFragment;

public final class SignInResultCallback implements d.b.f.b {
    @Override
    public final void a(Object obj) {
        // Only a result code of -1 reaches the view model; any other code is dropped without a
        // failure message.
        d.b.f.a result = (d.b.f.a) obj;
        // -1 is Activity.RESULT_OK
        if (result.a_4 == -1) {
            this.fragment.getViewModel().postStatus(50);
        }
    }

    public SignInResultCallback(LoginFragment loginFragment) {
        this.fragment = loginFragment;
    }

    public final LoginFragment fragment;
}
