/*
 * Binds a single AppCompatImageView to a BaseItem. setItem stores the item and marks bit 0x1, the
 * constructor and invalidateAll mark bit 0x2, and executeBindings later reads item.getSize() and
 * applies it as the image resource. Every read and write of the dirty-flag field happens under the
 * instance lock.
 */
package app.sticker.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

import app.sticker.overlay.BaseItem;
import androidx.databinding.DataBindingComponent;

public class IconBindingImpl extends BaseIconBinding {

    public long dirtyFlags = -1;

    public final @androidx.annotation.NonNull AppCompatImageView imageView;

    public IconBindingImpl(DataBindingComponent bindingComponent, View view) {
        // mapBindings fills a one-slot array; slot 0 is the root view, which is the image view
        // itself.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 1, null, null));
    }

    private IconBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0
        );
        this.imageView = (androidx.appcompat.widget.AppCompatImageView) bindings[0];
        this.imageView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized(this) {
                // Starts with the 0x2 bit set so that the first executeBindings passes the 0x3
                // test and applies the image even if setItem is never called.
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
    public void setItem(@Nullable BaseItem item) {
        this.mItem = item;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        BaseItem item = this.mItem;
        int itemSize = 0;

        // The 0x3 mask covers both the item bit and the invalidate-all bit. Example: after setItem
        // alone the flags are 0x1, 0x1 & 0x3 is nonzero, so the image is refreshed; with a null
        // item, itemSize stays 0 and 0 is passed to setImageResource.
        if ((dirtyFlags & 0x3L) != 0) {

                if (item != null) {
                    // read item.size
                    itemSize = item.getSize();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.imageView.setImageResource(itemSize);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (14 == variableId) {
            setItem((BaseItem) variable);
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
