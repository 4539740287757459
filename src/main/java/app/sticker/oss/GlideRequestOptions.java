/*
 * Subclasses Glide's RequestOptions so option chains stay typed as GlideRequestOptions, the type
 * GlideRequestManager keeps for its default request options. Each override delegates to
 * RequestOptions and casts the result back, relying on the superclass returning this instance or,
 * once autoClone() is on, a copy, which keeps this runtime class. lock() and autoClone() decide
 * whether later setters change this object, throw, or work on a copy.
 */
package app.sticker.oss;

import android.graphics.Bitmap;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

public final class GlideRequestOptions extends RequestOptions implements Cloneable {
    /**
     * Same as apply(options), but typed as GlideRequestOptions so callers need no cast.
     */
    public GlideRequestOptions applyOptions(BaseRequestOptions<?> options) {
        // Values explicitly set in options overwrite those here; values options leaves unset stay
        // as they are.
        return (GlideRequestOptions) super.apply(options);
    }

    @Override
    public GlideRequestOptions apply(BaseRequestOptions<?> options) {
        return (GlideRequestOptions) super.apply(options);
    }

    @Override
    public GlideRequestOptions autoClone() {
        // After this call a setter leaves this object unchanged and returns a modified copy
        // instead, so a shared default set can serve as the base for per-request variants.
        return (GlideRequestOptions) super.autoClone();
    }

    /**
     * Copies through RequestOptions.clone() instead of Object.clone.
     */
    @Override
    public GlideRequestOptions clone() {
        return (GlideRequestOptions) super.clone();
    }

    @Override
    public GlideRequestOptions decode(Class<?> resourceClass) {
        return (GlideRequestOptions) super.decode(resourceClass);
    }

    @Override
    public GlideRequestOptions diskCacheStrategy(DiskCacheStrategy strategy) {
        return (GlideRequestOptions) super.diskCacheStrategy(strategy);
    }

    @Override
    public GlideRequestOptions downsample(DownsampleStrategy downsample) {
        return (GlideRequestOptions) super.downsample(downsample);
    }

    @Override
    public GlideRequestOptions error(int resId) {
        return (GlideRequestOptions) super.error(resId);
    }

    /**
     * Locks these options and returns this same instance.
     */
    @Override
    public GlideRequestOptions lock() {
        // Once locked, a later setter throws IllegalStateException instead of changing the values,
        // unless autoClone() is in effect.
        return (GlideRequestOptions) super.lock();
    }

    @Override
    public GlideRequestOptions optionalCenterCrop() {
        return (GlideRequestOptions) super.optionalCenterCrop();
    }

    @Override
    public GlideRequestOptions optionalCenterInside() {
        return (GlideRequestOptions) super.optionalCenterInside();
    }

    @Override
    public GlideRequestOptions optionalCircleCrop() {
        return (GlideRequestOptions) super.optionalCircleCrop();
    }

    @Override
    public GlideRequestOptions override(int width, int height) {
        // There is no single-size overload here as on GlideRequestBuilder; pass the same value
        // twice for a square, e.g. override(64, 64).
        return (GlideRequestOptions) super.override(width, height);
    }

    @Override
    public GlideRequestOptions placeholder(int resId) {
        return (GlideRequestOptions) super.placeholder(resId);
    }

    @Override
    public GlideRequestOptions priority(Priority priority) {
        return (GlideRequestOptions) super.priority(priority);
    }

    @Override
    public <Y> GlideRequestOptions set(Option<Y> option, Y value) {
        // Stores value under option, replacing any earlier value for the same option.
        return (GlideRequestOptions) super.set(option, value);
    }

    @Override
    public GlideRequestOptions signature(Key key) {
        return (GlideRequestOptions) super.signature(key);
    }

    @Override
    public GlideRequestOptions skipMemoryCache(boolean flag) {
        // True keeps requests using these options out of the memory cache, for reads and writes
        // alike.
        return (GlideRequestOptions) super.skipMemoryCache(flag);
    }

    /**
     * A required transformation, as the superclass applies it.
     */
    @Override
    public GlideRequestOptions transform(Transformation<Bitmap> transformation) {
        return (GlideRequestOptions) super.transform(transformation);
    }

    @Override
    public GlideRequestOptions useAnimationPool(boolean flag) {
        return (GlideRequestOptions) super.useAnimationPool(flag);
    }
}
