/*
 * Binds the loading layout: a root ConstraintLayout, a plain view, a RecyclerView and a
 * ProgressBar. These come from a 4-slot array built by mapBindings and are passed to
 * StickerListLoadingBinding. The constructor and invalidateAll() set one dirty bit and call
 * requestRebind(), and hasPendingBindings() reports that bit until executeBindings() zeroes it.
 */
package app.sticker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

/**
 * Binds the loading layout. It has no variables and observes no fields, so onFieldChange() never reports a
 * change and executeBindings() only clears the dirty bits.
 */
public class LoadingBinding extends StickerListLoadingBinding  {
    /**
     * These ids fill slots 1 to 3. With the root in slot 0, that gives the 4 slots passed to
     * mapBindings.
     */
    public static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(2131296534, 1);
        VIEW_IDS.put(2131296790, 2);
        VIEW_IDS.put(2131296777, 3);
    }

    public long mDirtyFlags = -1L;

    public LoadingBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
         this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, VIEW_IDS));
    }

    private LoadingBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from argument order: slot 3 goes in as the ProgressBar and slot 2 as
        // the RecyclerView.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[1]
            , (android.widget.ProgressBar) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        // rootLayout is set by the superclass from slot 0. Its plain tag is cleared here, while
        // the keyed tag on the next line is separate.
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // 0x1 is the only bit. It keeps hasPendingBindings() returning true until the first executeBindings() clears it.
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
        // Every variable id is refused.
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
}
