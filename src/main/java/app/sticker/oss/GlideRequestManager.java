/*
 * Makes a Glide RequestManager hand out GlideRequestBuilder and keep its default options as
 * GlideRequestOptions. Builders start in as(), and the casts in asBitmap, asDrawable and asGif
 * depend on RequestManager routing those through as(); the load overloads start from asDrawable(),
 * so an untyped load yields a Drawable request.
 */
package app.sticker.oss;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;

public class GlideRequestManager extends RequestManager {

    public GlideRequestManager(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    public <ResourceType> GlideRequestBuilder<ResourceType> as(Class<ResourceType> resourceClass) {
        // A new builder per call, so each request gets its own options; it uses the glide and
        // context fields the superclass holds.
        return new GlideRequestBuilder<>(glide, this, resourceClass, context);
    }

    @Override
    public GlideRequestBuilder<Bitmap> asBitmap() {
        return (GlideRequestBuilder<Bitmap>) super.asBitmap();
    }

    @Override
    public GlideRequestBuilder<Drawable> asDrawable() {
        return (GlideRequestBuilder<Drawable>) super.asDrawable();
    }

    @Override
    public GlideRequestBuilder<GifDrawable> asGif() {
        return (GlideRequestBuilder<GifDrawable>) super.asGif();
    }

    /**
     * Loads the file on the builder from asDrawable(), as GlideRequestBuilder.load(file) does.
     */
    @Override
    public GlideRequestBuilder<Drawable> load(File file) {
        GlideRequestBuilder<Drawable> builder = asDrawable();
        return builder.load(file);
    }

    @Override
    public GlideRequestBuilder<Drawable> load(Integer resourceId) {
        return asDrawable().load(resourceId);
    }

    @Override
    public GlideRequestBuilder<Drawable> load(String model) {
        return asDrawable().load(model);
    }

    /**
     * Options that are not already GlideRequestOptions are wrapped in a new one first, so
     * super.setRequestOptions always receives that type.
     */
    @Override
    protected synchronized void setRequestOptions(RequestOptions options) {
        // A null argument fails this test and takes the wrapping branch.
        if (options instanceof GlideRequestOptions) {
            super.setRequestOptions(options);
        } else {
            // The fresh instance takes over the explicitly set values of options; the caller's
            // object itself is not stored.
            super.setRequestOptions(new GlideRequestOptions().applyOptions(options));
        }
    }
}
