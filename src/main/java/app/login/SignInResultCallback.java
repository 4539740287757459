/*
 * Handles the result of a sign-in activity: only an OK result posts status 50 to the fragment's
 * view model, and any other result code is ignored.
 */
package app.login;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.rallevex.sticker.login.LoginFragment;

public final class SignInResultCallback implements ActivityResultCallback<ActivityResult> {
    @Override
    public final void onActivityResult(ActivityResult obj) {
        ActivityResult result = obj;
        // -1 is Activity.RESULT_OK
        if (result.getResultCode() == -1) {
            this.fragment.getViewModel().postStatus(50);
        }
    }

    public SignInResultCallback(LoginFragment loginFragment) {
        this.fragment = loginFragment;
    }

    public final LoginFragment fragment;
}
