/*
 * Maps the search layout's views into SearchLayoutBinding's fields with no data expressions.
 * mapBindings fills an eight-slot array from the id map, and the constructor hands those slots to
 * the parent by position. The dirty-flag methods keep the usual data-binding contract, but there
 * is nothing to bind, so executing bindings only clears the single pending bit.
 */
package app.sticker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.rallevex.sticker.R;
import com.google.android.material.button.MaterialButton;

/**
 * No expressions are bound here, so executeBindings() only clears the flags and onFieldChange never reports a change.
 */
public class SearchLayoutBindingImpl extends SearchLayoutBinding  {

    /**
     * Every view except the root is reached only through this id map, since no view has an
     * expression.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296920, 1);
        sViewsWithIds.put(2131296640, 2);
        sViewsWithIds.put(2131296383, 3);
        sViewsWithIds.put(2131296356, 4);
        sViewsWithIds.put(2131296814, 5);
        sViewsWithIds.put(2131296509, 6);
        // This entry places the fragment container in slot 7, the slot read for the
        // FragmentContainerView below.
        sViewsWithIds.put(R.id.container, 7);
    }

    public SearchLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Eight slots match indexes 0 to 7 read by the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private SearchLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, since nothing is observed.
        super(bindingComponent, root, 0
            , (Barrier) bindings[4]
            , (MaterialButton) bindings[3]
            , (FragmentContainerView) bindings[7]
            , (ConstraintLayout) bindings[0]
            , (View) bindings[6]
            , (MaterialButton) bindings[2]
            , (SearchView) bindings[5]
            , (View) bindings[1]
            );
        // Only the root's tag is cleared here; the root then holds this binding under the
        // data-binding tag id.
        this.container.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // 0x1 is the only bit and marks the initial bind. executeBindings() clears it and nothing here sets it
        // again.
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
            // Restores the one pending bit, so hasPendingBindings() reports true until the next
            // executeBindings().
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted, so every call reports false.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flags is the whole pass; no view is updated.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    public long mDirtyFlags = 0xffffffffffffffffL;
}
