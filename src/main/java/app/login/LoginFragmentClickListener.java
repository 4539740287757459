/*
 * Routes a view click into the fragment's back-press callback, so the click acts the same as
 * pressing back.
 */
package app.login;

import android.view.View;

import com.rallevex.sticker.login.LoginFragment;

public final class LoginFragmentClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        this.fragment.getBackPressedCallback().handleOnBackPressed();
    }

    public LoginFragmentClickListener(LoginFragment loginFragment) {
        this.fragment = loginFragment;
    }

    public final LoginFragment fragment;
}
