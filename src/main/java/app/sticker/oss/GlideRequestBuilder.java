package app.sticker.oss;

import android.content.Context;

import g.b.a.h_2;
import g.b.a.i_2;
import g.b.a.m.j_2;
import g.b.a.m.o_2;
import g.b.a.m.q.k_2;
import g.b.a.m.s.c.l_2;
import g.b.a.q.g_2;

import java.io.File;
import java.util.ArrayList;

/**
 * Overrides narrow return types to GlideRequestBuilder. Several loaders also set fields directly,
 * so they change this builder in place instead of returning a copy.
 */
public class GlideRequestBuilder<TranscodeType> extends h_2<TranscodeType> implements Cloneable {

    public GlideRequestBuilder(g.b.a.c glide, i_2 requestManager, Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    /**
     * A null listener is ignored. The list is made on first use, and the same listener can be
     * added twice and stays in order.
     */
    @Override
    public h_2 A(g_2 listener) {
        if (listener != null) {
            if (G == null) {
                G = new ArrayList();
            }
            G.add(listener);
        }
        return this;
    }

    @Override
    public h_2 B_2(g.b.a.q.a options) {
        return (GlideRequestBuilder) super.B_2(options);
    }

    /**
     * Stores the request in H and returns this builder, replacing any earlier value.
     */
    @Override
    public h_2 E(h_2 request) {
        this.H = request;
        return this;
    }

    /**
     * Sets the model and its flag together. The File, Object and String loaders below all keep
     * that pairing.
     */
    @Override
    public h_2 H(File file) {
        this.F = file;
        this.J = true;
        return this;
    }

    @Override
    public h_2 I(Integer resourceId) {
        return (GlideRequestBuilder) super.I(resourceId);
    }

    @Override
    public h_2 J(Object model) {
        this.F = model;
        this.J = true;
        return this;
    }

    @Override
    public h_2 K(String model) {
        this.F = model;
        this.J = true;
        return this;
    }

    @Override
    public GlideRequestBuilder<TranscodeType> c_5() {
        return (GlideRequestBuilder) super.c_5();
    }

    /**
     * Goes through B_2, not super.a, so both entry points share one path.
     */
    @Override
    public g.b.a.q.a a(g.b.a.q.a options) {
        return (GlideRequestBuilder) super.B_2(options);
    }

    /**
     * Copies through c_5(), so clone and c_5 give the same kind of result.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return c_5();
    }

    @Override
    public g.b.a.q.a d(Class resourceClass) {
        return (GlideRequestBuilder) super.d(resourceClass);
    }

    @Override
    public g.b.a.q.a e(k_2 strategy) {
        return (GlideRequestBuilder) super.e(strategy);
    }

    @Override
    public g.b.a.q.a f(l_2 downsample) {
        return (GlideRequestBuilder) super.f(downsample);
    }

    @Override
    public g.b.a.q.a g(int resId) {
        return (GlideRequestBuilder) super.g(resId);
    }

    @Override
    public g.b.a.q.a j() {
        return (GlideRequestBuilder) super.j();
    }

    @Override
    public g.b.a.q.a k() {
        return (GlideRequestBuilder) super.k();
    }

    @Override
    public g.b.a.q.a l() {
        return (GlideRequestBuilder) super.l();
    }

    /**
     * Uses one size for both sides, e.g. n(64) becomes o(64, 64).
     */
    @Override
    public g.b.a.q.a n(int size) {
        return (GlideRequestBuilder) o(size, size);
    }

    @Override
    public g.b.a.q.a o(int width, int height) {
        return (GlideRequestBuilder) super.o(width, height);
    }

    @Override
    public g.b.a.q.a p(int resId) {
        return (GlideRequestBuilder) super.p(resId);
    }

    @Override
    public g.b.a.q.a q(g.b.a.f_2 priority) {
        return (GlideRequestBuilder) super.q(priority);
    }

    @Override
    public g.b.a.q.a s(j_2 option, Object value) {
        return (GlideRequestBuilder) super.s(option, value);
    }

    @Override
    public g.b.a.q.a t(g.b.a.m.h_2 key) {
        return (GlideRequestBuilder) super.t(key);
    }

    @Override
    public g.b.a.q.a u(boolean flag) {
        return (GlideRequestBuilder) super.u(flag);
    }

    @Override
    public g.b.a.q.a v(o_2 transformation) {
        return (GlideRequestBuilder) w(transformation, true);
    }

    @Override
    public g.b.a.q.a y(o_2[] transformations) {
        return (GlideRequestBuilder) super.y(transformations);
    }

    @Override
    public g.b.a.q.a z(boolean flag) {
        return (GlideRequestBuilder) super.z(flag);
    }
}
