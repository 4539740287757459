/*
 * On click, builds a new login dialog and sets each of its six callbacks to an action bound to the
 * login fragment: skip, the three sign-in methods, and the privacy and terms links. The dialog is
 * then shown through the fragment's child fragment manager with no tag.
 */
package app.login;

import android.view.View;

import com.rallevex.sticker.login.LoginFragment;

import app.sticker.dialog.LoginCallbacks;
import app.sticker.dialog.LoginDialog;

public final class ShowPickerClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        LoginDialog loginDialog = new LoginDialog();
        LoginCallbacks callbacks = new LoginCallbacks();
        SkipLoginAction skipLoginAction = new SkipLoginAction(this.fragment);
        callbacks.onSkip = skipLoginAction;
        GoogleLoginAction googleLoginAction = new GoogleLoginAction(this.fragment);
        callbacks.onGoogleLogin = googleLoginAction;
        FacebookLoginAction facebookLoginAction = new FacebookLoginAction(this.fragment);
        callbacks.onFacebookLogin = facebookLoginAction;
        EmailLoginAction emailLoginAction = new EmailLoginAction(this.fragment);
        callbacks.onEmailLogin = emailLoginAction;
        PrivacyPolicyAction privacyPolicyAction = new PrivacyPolicyAction(this.fragment);
        callbacks.onPrivacyClick = privacyPolicyAction;
        PolicyPageAction policyPageAction = new PolicyPageAction(this.fragment);
        callbacks.onTermsClick = policyPageAction;
        loginDialog.callbacks = callbacks;
        // The child fragment manager ties the dialog to the login fragment rather than to its
        // activity.
        loginDialog.show(this.fragment.getChildFragmentManager(), null);
    }

    public ShowPickerClickListener(LoginFragment loginFragment) {
        this.fragment = loginFragment;
    }

    public final LoginFragment fragment;
}
