/*
 * Binds an activity layout whose only view is a fragment container and whose view model is stored
 * but not shown. The constructor maps one slot, passes it to PhotoActivityBinding, clears its tag
 * and sets bit 0x2 for the first pass. executeBindings then only clears the flags, since no view
 * reads any value.
 */
package app.sticker.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

import androidx.databinding.DataBindingComponent;
import com.rallevex.sticker.photo.PhotoActivityViewModel;

public class PhotoActivityBinding2 extends PhotoActivityBinding {

    public PhotoActivityBinding2(DataBindingComponent bindingComponent, View root) {
        // mapBindings returns a one-slot array, and slot 0, the root, is the container.
        super(bindingComponent, root, 0, (androidx.fragment.app.FragmentContainerView) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]
        );
        this.fragmentContainer.setTag(null);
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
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
        // Only id 18 is accepted. Any other id returns false, which tells the caller this layout
        // has no such variable.
        if (18 != variableId) {
            return false;
        }
        setViewModel((PhotoActivityViewModel) variable);
        return true;
    }

    /**
     * The view model is only kept: the layout shows nothing of it, so no flag is set and no
     * rebind follows.
     */
    @Override
    public void setViewModel(PhotoActivityViewModel ViewModel) {
        this.mViewModel = ViewModel;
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
