package app.sticker.oss;

import g.b.a.m.j_2;
import g.b.a.m.o_2;
import g.b.a.m.q.k_2;
import g.b.a.m.s.c.l_2;
import g.b.a.q.h_2;

/**
 * Every override only narrows the return type. It calls the superclass and casts, so chained calls
 * stay typed as GlideRequestOptions. The cast throws ClassCastException if the superclass ever
 * returns another options type.
 */
public final class GlideRequestOptions extends h_2 implements Cloneable {
    /**
     * Same as a(options), but typed as GlideRequestOptions so callers need no cast.
     */
    public GlideRequestOptions applyOptions(g.b.a.q.a<?> options) {
        return (GlideRequestOptions) super.a(options);
    }

    @Override
    public g.b.a.q.a a(g.b.a.q.a options) {
        return (GlideRequestOptions) super.a(options);
    }

    @Override
    public g.b.a.q.a b() {
        return (GlideRequestOptions) super.b();
    }

    @Override
    public g.b.a.q.a c_5() {
        return (GlideRequestOptions) super.c_5();
    }

    /**
     * Copies through c_5() instead of Object.clone, so both copy paths behave alike.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return (GlideRequestOptions) super.c_5();
    }

    @Override
    public g.b.a.q.a d(Class resourceClass) {
        return (GlideRequestOptions) super.d(resourceClass);
    }

    @Override
    public g.b.a.q.a e(k_2 strategy) {
        return (GlideRequestOptions) super.e(strategy);
    }

    @Override
    public g.b.a.q.a f(l_2 downsample) {
        return (GlideRequestOptions) super.f(downsample);
    }

    @Override
    public g.b.a.q.a g(int resId) {
        return (GlideRequestOptions) super.g(resId);
    }

    /**
     * Sets the flag directly and returns this same instance without calling the superclass.
     */
    @Override
    public g.b.a.q.a i() {
        t = true;
        return this;
    }

    @Override
    public g.b.a.q.a j() {
        return (GlideRequestOptions) super.j();
    }

    @Override
    public g.b.a.q.a k() {
        return (GlideRequestOptions) super.k();
    }

    @Override
    public g.b.a.q.a l() {
        return (GlideRequestOptions) super.l();
    }

    @Override
    public g.b.a.q.a o(int width, int height) {
        return (GlideRequestOptions) super.o(width, height);
    }

    @Override
    public g.b.a.q.a p(int resId) {
        return (GlideRequestOptions) super.p(resId);
    }

    @Override
    public g.b.a.q.a q(g.b.a.f_2 priority) {
        return (GlideRequestOptions) super.q(priority);
    }

    @Override
    public g.b.a.q.a s(j_2 option, Object value) {
        return (GlideRequestOptions) super.s(option, value);
    }

    @Override
    public g.b.a.q.a t(g.b.a.m.h_2 key) {
        return (GlideRequestOptions) super.t(key);
    }

    @Override
    public g.b.a.q.a u(boolean flag) {
        return (GlideRequestOptions) super.u(flag);
    }

    /**
     * Calls w with true as its second argument rather than the superclass v.
     */
    @Override
    public g.b.a.q.a v(o_2 transformation) {
        return (GlideRequestOptions) w(transformation, true);
    }

    @Override
    public g.b.a.q.a z(boolean flag) {
        return (GlideRequestOptions) super.z(flag);
    }
}
