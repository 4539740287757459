/*
 * Abstract binding for one preview cell that exposes a ShapeableImageView and holds a bindable
 * FontInfo, which subclasses store and render in setPreview; getPreview returns the last value
 * stored, or null.
 */
package app.sticker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.sticker.overlay.FontInfo;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class StickerPreviewBinding2 extends ViewDataBinding {

    @NonNull
    public final ShapeableImageView imageView;

    @Bindable
    protected FontInfo mPreview;

    public StickerPreviewBinding2(Object bindingComponent, View root, int localFieldCount, ShapeableImageView imageView) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
    }

    public abstract void setPreview(@Nullable FontInfo preview);

    public FontInfo getPreview() {
        return mPreview;
    }
}
