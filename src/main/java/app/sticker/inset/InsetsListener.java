package app.sticker.inset;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

public final class InsetsListener implements OnApplyWindowInsetsListener {

    public final BaseFragment host;

    public InsetsListener(BaseFragment host) {
        this.host = host;
    }

    /**
     * Hands the insets to the host first. It returns the fixed WindowInsetsCompat.CONSUMED rather than the incoming
     * insets.
     */
    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        BaseFragment baseFragment = this.host;
        baseFragment.onApplyInsets(insets);
        ViewCompat.setOnApplyWindowInsetsListener(view, null);
        return WindowInsetsCompat.CONSUMED;
    }
}
