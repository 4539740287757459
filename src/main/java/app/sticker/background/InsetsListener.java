/*
 * Insets listener that lets the owning activity apply incoming window insets through onApplyInsets
 * and then reports them as consumed.
 */
package app.sticker.background;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

public final class InsetsListener implements OnApplyWindowInsetsListener {
    public final BaseActivity owner;

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        BaseActivity baseActivity = owner;
        // The activity handles the insets before CONSUMED is returned, so it always sees the
        // original values.
        baseActivity.onApplyInsets(insets);
        // Returns the fixed WindowInsetsCompat.CONSUMED, never the incoming insets.
        return WindowInsetsCompat.CONSUMED;
    }

    public InsetsListener(BaseActivity baseActivity) {
        owner = baseActivity;
    }
}
