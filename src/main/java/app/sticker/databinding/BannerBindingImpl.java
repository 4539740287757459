/*
 * Concrete binding for the Banner layout, which binds no variables. The constructor maps the root
 * into a one-slot array, tags the root with this binding and schedules a pass, and executeBindings
 * only clears the pending flag.
 */
package app.sticker.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

import com.rallevex.sticker.ui.widget.Banner;

public class BannerBindingImpl extends BannerBinding  {

    public BannerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // One slot and no id map, so slot 0 is the root view itself, which is why it is cast to
        // Banner.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }
    private BannerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Banner) bindings[0]
            );
        this.banner.setTag(null);
        // The keyed tag lets lookups from the root view find this binding. It is separate from the
        // plain tag cleared above, so both hold even though banner is the root.
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
                mDirtyFlags = 0x1L;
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

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
