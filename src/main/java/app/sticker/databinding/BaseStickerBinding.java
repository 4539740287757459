/*
 * Abstract binding for one sticker cell that exposes the cell's image view and holds a bindable
 * StickerModel, which subclasses store and render in setSticker.
 */
package app.sticker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.rallevex.sticker.model.StickerModel;

public abstract class BaseStickerBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView image;

    @Bindable
    protected StickerModel mSticker;

    public BaseStickerBinding(Object bindingComponent, View root, int localFieldCount, AppCompatImageView image) {
        super(bindingComponent, root, localFieldCount);
        this.image = image;
    }

    public abstract void setSticker(@Nullable StickerModel sticker);

    /**
     * Returns the last model passed to setSticker, or null if there has been no call yet or null
     * was passed.
     */
    public StickerModel getSticker() {
        return mSticker;
    }
}
