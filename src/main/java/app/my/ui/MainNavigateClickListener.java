/*
 * Click listener that switches the hosting MainActivity to its recommend section. requireActivity
 * throws if the fragment is detached, and the cast requires the host to be a MainActivity.
 */
package app.my.ui;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.rallevex.sticker.my.MyFragment;
import com.rallevex.sticker.ui.activity.main.MainActivity;

public final class MainNavigateClickListener implements View.OnClickListener {
    public final MyFragment fragment;

    public MainNavigateClickListener(MyFragment myFragment) {
        this.fragment = myFragment;
    }

    @Override
    public final void onClick(View view) {
        Fragment fragment2 = this.fragment;
        int i = MyFragment.ZERO_INDEX;
        ((MainActivity) fragment2.requireActivity()).selectRecommend();
    }
}
