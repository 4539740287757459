/*
 * Opens the settings screen from the login fragment on click.
 */
package app.login;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.rallevex.sticker.login.LoginFragment;
import com.rallevex.sticker.setting.SettingActivity;

public final class LoginSettingsClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        Fragment fragment = this.fragment;
        // requireActivity throws if the fragment is not attached, so a click after detach fails
        // here rather than starting the activity.
        fragment.startActivity(new Intent(fragment.requireActivity(), SettingActivity.class));
    }

    public LoginSettingsClickListener(LoginFragment loginFragment) {
        this.fragment = loginFragment;
    }

    public final LoginFragment fragment;
}
