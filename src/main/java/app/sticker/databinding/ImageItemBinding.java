/*
 * Binding for a layout with no variables. It looks up its views, hands two of them to
 * ImageOverlayBinding and keeps the root ConstraintLayout as mboundView1. Because nothing is
 * bound, executeBindings only clears the dirty flags, and the single bit 0x1 just marks the
 * pending first pass.
 */
package app.sticker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

import androidx.databinding.DataBindingComponent;

public class ImageItemBinding extends ImageOverlayBinding {

    /**
     * Keys are view ids that mapBindings looks for under the root, and values are slots in the
     * returned array. Slots 1 and 2 must match the indices the constructor reads.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(2131297010, 1);
        sViewsWithIds.put(2131296639, 2);
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public ImageItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ImageItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is passed in as the image view and slot 1 as a plain view. Slot 0 is the root.
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[2], (View) bindings[1]);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView1.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            dirtyFlags = 1L;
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
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
}
