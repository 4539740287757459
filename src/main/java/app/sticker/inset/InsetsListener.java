package app.sticker.inset;

import android.view.View;

import d.j.j.g0;
import d.j.j.p;
import d.j.j.w;

import java.util.concurrent.atomic.AtomicInteger;

import k.q.c.k_2;

public final class InsetsListener implements p {

    public final BaseFragment host;

    public InsetsListener(BaseFragment host) {
        this.host = host;
    }

    /**
     * Hands the insets to the host first. It returns the fixed g0.b_3 rather than the incoming
     * insets.
     */
    @Override
    public final g0 a(View view, g0 insets) {
        BaseFragment baseFragment = this.host;
        k_2.e(insets, "inset");
        baseFragment.onApplyInsets(insets);
        AtomicInteger atomicInteger = w.a_4;
        w.h_2.u(view, null);
        return g0.b_3;
    }
}
