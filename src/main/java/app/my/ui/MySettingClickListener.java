/*
 * Opens the settings screen through the fragment's activity launcher, so its result reaches the
 * launcher's registered callback.
 */
package app.my.ui;

import android.content.Intent;
import android.view.View;

import com.rallevex.sticker.my.MyFragment;
import com.rallevex.sticker.setting.SettingActivity;

public final class MySettingClickListener implements View.OnClickListener {
    public final MyFragment fragment;

    public MySettingClickListener(MyFragment myFragment) {
        this.fragment = myFragment;
    }

    @Override
    public final void onClick(View view) {
        MyFragment myFragment = this.fragment;
        int i = MyFragment.ZERO_INDEX;
        // A null options argument launches with default behavior.
        myFragment.getActivityLauncher().launch(new Intent(myFragment.requireContext(), SettingActivity.class), null);
    }
}
