/*
 * Loads a StickerModel into a sticker item's image. setStickerModel stores the model and sets a
 * dirty bit. executeBindings() then takes the bits under the lock and, if either the model bit or
 * the initial-bind bit is set, hands the image view and the model to
 * ImageBindingsKt.loadStickerUrl.
 */
package app.sticker.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

import com.rallevex.sticker.model.StickerModel;

import app.sticker.ui.ImageBindingsKt;

public class StickerItemBindingImpl extends StickerItemBinding  {

    /**
     * The root FrameLayout, slot 0; it has no id, so it is kept here rather than in the parent.
     */
    public final FrameLayout mboundView0;

    public StickerItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // No id map is passed, so only tagged bound views fill the two slots.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }
    private StickerItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, since the model is not observed; changes inside it are not picked up
        // until setStickerModel or invalidateAll() is called.
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[1]
            );
        this.stickerImage.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
                // Starts with only the initial-bind bit, which the 0x3 mask includes, so the first
                // pass loads the image.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sets bit 0x1. Together with 0x2 it forms the 0x3 mask in executeBindings().
     */
    @Override
    public void setStickerModel(StickerModel StickerModel) {
        this.mStickerModel = StickerModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property id 12 is the same id setVariable accepts for this model.
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (12 == variableId) {
            setStickerModel((StickerModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change is ever reported.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        StickerModel stickerModel = this.mStickerModel;

        if ((dirtyFlags & 0x3L) != 0) {
            // The model is passed even when null, so loadStickerUrl must cope with a null model.
            ImageBindingsKt.loadStickerUrl(this.stickerImage, stickerModel);
        }
    }
    // bits: 0x1 stickerModel, 0x2 initial full bind
    public long mDirtyFlags = 0xffffffffffffffffL;
}
