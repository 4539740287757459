/*
 * Adapter that passes each value delivered to d, cast to AdParameter, on to the stored callback's
 * h; a value of another type throws ClassCastException.
 */
package app.recommend;

import com.rallevex.sticker.model.AdParameter;

import d.r.e0;

import k.q.b.l_2;
import k.q.c.k_2;

public final class AdParameterObserver implements e0 {
    public final l_2 callback;

    @Override
    public final void d(Object obj) {
        l_2 target = callback;
        AdParameter parameter = (AdParameter) obj;
        k_2.f(target, "$tmp0");
        target.h(parameter);
    }

    public AdParameterObserver(l_2 function) {
        callback = function;
    }
}
