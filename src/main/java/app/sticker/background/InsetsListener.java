package app.sticker.background;

import android.view.View;

import d.j.j.g0;
import d.j.j.p;

import k.q.c.k_2;

/**
 * Window-insets listener that hands every dispatch to BaseActivity.onApplyInsets.
 */
public final class InsetsListener implements p {
    public final BaseActivity owner;

    @Override
    public final g0 a(View view, g0 insets) {
        BaseActivity baseActivity = owner;
        int defaultValue = BaseActivity.DEFAULT_VALUE;
        k_2.f(baseActivity, "this$0");
        k_2.f(view, "view");
        k_2.f(insets, "insets");
        baseActivity.onApplyInsets(insets);
        // Returns the fixed g0.b_3, never the incoming insets.
        return g0.b_3;
    }

    public InsetsListener(BaseActivity baseActivity) {
        owner = baseActivity;
    }
}
