/*
 * Opens the profile screen through the fragment's activity launcher, so any result goes to the
 * callback registered with that launcher.
 */
package app.my.ui;

import android.content.Intent;
import android.view.View;

import com.rallevex.sticker.my.MyFragment;
import com.rallevex.sticker.profile.ProfileActivity;

public final class MyProfileClickListener implements View.OnClickListener {
    public final MyFragment fragment;

    public MyProfileClickListener(MyFragment myFragment) {
        this.fragment = myFragment;
    }

    @Override
    public final void onClick(View view) {
        MyFragment myFragment = this.fragment;
        int i = MyFragment.ZERO_INDEX;
        // Passing null means no launch options are applied.
        myFragment.getActivityLauncher().launch(new Intent(myFragment.requireContext(), ProfileActivity.class), null);
    }
}
