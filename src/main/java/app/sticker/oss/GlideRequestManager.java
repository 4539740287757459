package app.sticker.oss;

import android.content.Context;

import g.b.a.i_2;
import g.b.a.n.h_2;
import g.b.a.n.m_2;

import java.io.File;

public class GlideRequestManager extends i_2 {

    public GlideRequestManager(g.b.a.c glide, h_2 requestTracker, m_2 treeNode, Context context) {
        super(glide, requestTracker, treeNode, context);
    }

    /**
     * This is where builders become GlideRequestBuilder. The casts in this class hold only while
     * every builder comes from here.
     */
    @Override
    public g.b.a.h_2 d(Class resourceClass) {
        return new GlideRequestBuilder(a_4, this, resourceClass, b);
    }

    @Override
    public g.b.a.h_2 e() {
        return (GlideRequestBuilder) super.e();
    }

    @Override
    public g.b.a.h_2 g() {
        return (GlideRequestBuilder) super.g();
    }

    @Override
    public g.b.a.h_2 l() {
        return (GlideRequestBuilder) super.l();
    }

    /**
     * Sets F and J on the builder from g() directly, with the same effect as calling H(file).
     */
    @Override
    public g.b.a.h_2 n(File file) {
        g.b.a.h_2 builder = g();
        g.b.a.h_2 request = (GlideRequestBuilder) builder;
        request.F = file;
        request.J = true;
        return (GlideRequestBuilder) builder;
    }

    @Override
    public g.b.a.h_2 o(Integer resourceId) {
        return (GlideRequestBuilder) g().I(resourceId);
    }

    @Override
    public g.b.a.h_2 p(String model) {
        return (GlideRequestBuilder) g().K(model);
    }

    /**
     * Options that are not already GlideRequestOptions are wrapped in a new one first, so super.s
     * always receives that type.
     */
    @Override
    public void s(g.b.a.q.h_2 options) {
        if (options instanceof GlideRequestOptions) {
            super.s(options);
        } else {
            super.s(new GlideRequestOptions().applyOptions(options));
        }
    }
}
