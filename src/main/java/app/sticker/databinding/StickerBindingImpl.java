/*
 * Binds one sticker cell whose root FrameLayout holds an AppCompatImageView. setSticker stores a
 * StickerModel, marks bit 0x1 and asks for a rebind. executeBindings then hands the image view and
 * the current sticker, which may be null, to bindStickerImage. The constructor and invalidateAll
 * mark bit 0x2 so that the first pass runs even if no sticker is set, and all flag access is under
 * the instance lock.
 */
package app.sticker.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

import com.rallevex.sticker.model.StickerModel;
import androidx.databinding.DataBindingComponent;

public class StickerBindingImpl extends BaseStickerBinding {

    public long dirtyFlags = -1;

    public final @androidx.annotation.NonNull FrameLayout container;

    public StickerBindingImpl(DataBindingComponent bindingComponent, View view) {
        // Slot 0 is the root container and slot 1 is the image; no id table is passed, so both
        // views are located through their layout tags.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, null, null));
    }

    private StickerBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        );
        this.image.setTag(null);
        this.container = (android.widget.FrameLayout) bindings[0];
        this.container.setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void setSticker(@Nullable StickerModel sticker) {
        this.mSticker = sticker;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        StickerModel sticker = this.mSticker;
        // Either bit in 0x3 triggers the call, so invalidateAll re-applies the current sticker,
        // and a null sticker is still passed through.
        if ((dirtyFlags & 0x3L) != 0) {
            app.sticker.ui.ImageBindingsKt.bindStickerImage(this.image, sticker);

        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (12 == variableId) {
            // The cast has no type check; a value for id 12 that is not a StickerModel throws
            // ClassCastException.
            setSticker((StickerModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /* flag mapping
        flag 0 (0x1L): sticker
        flag 1 (0x2L): null
    flag mapping end*/
}
