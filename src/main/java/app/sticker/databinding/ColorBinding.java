/*
 * Binds one color to the background of a single image view. setColor, or setVariable with id 4,
 * stores the value and sets dirty bit 0x1; requestRebind then leads to executeBindings, which
 * takes and clears the bits under the lock and repaints. The constructor and invalidateAll set bit
 * 0x2, so the view is painted once even if no color is ever set.
 */
package app.sticker.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

import androidx.databinding.DataBindingComponent;
import com.google.android.material.imageview.ShapeableImageView;

public class ColorBinding extends ColorBaseBinding {

    // views
    public final ShapeableImageView mboundView0;

    public ColorBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings returns a one-slot array whose slot 0 is the root, and the root is the image
        // view itself.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }

    private ColorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.mboundView0 = (ShapeableImageView) bindings[0];
        // Clears the tag mapBindings used to find the view; tagging the root with dataBinding lets
        // DataBindingUtil return this binding from the view.
        this.mboundView0.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setColor(Integer Color) {
        this.mColor = Color;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (4 == variableId) {
            setColor((Integer) variable);
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int intValue = 0;
        Integer color = this.mColor;

        // A null color unboxes to 0, so the background becomes fully transparent. A color of
        // 0xFFFF0000 would paint it opaque red.
        if ((dirtyFlags & 0x3L) != 0) {

            // read ViewDataBinding.safeUnbox(color)
            intValue = ViewDataBinding.safeUnbox(color);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            View colorView = this.mboundView0;
            colorView.setBackgroundColor(intValue);
        }
    }
    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): color
        flag 1 (0x2L): initial binding
    flag mapping end*/
}
