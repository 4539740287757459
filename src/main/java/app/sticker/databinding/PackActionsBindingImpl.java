/*
 * Concrete binding for the pack actions layout that only wires up views. The constructor maps four
 * slots, hands the two buttons and the list to the base class and keeps the root layout. No
 * variables or observables are bound.
 */
package app.sticker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

public class PackActionsBindingImpl extends PackActionsBinding  {

    /**
     * Assigns slot 1 to the list and slots 2 and 3 to the two buttons; slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(2131296790, 1);
        sViewsWithIds.put(2131296382, 2);
        sViewsWithIds.put(2131296396, 3);
    }
    // views
    public final ConstraintLayout mboundView0;

    public PackActionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private PackActionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 goes to firstButton, slot 3 to secondButton and slot 1 to itemList, matching the
        // parameter order of the base constructor.
        super(bindingComponent, root, 0
            , (MaterialButton) bindings[2]
            , (MaterialButton) bindings[3]
            , (RecyclerView) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Only the root's tag is cleared; the three views listed in sViewsWithIds are left as they
        // are.
        this.mboundView0.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Sets the one flag used. executeBindings() binds no values and only clears it.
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
            // Afterwards hasPendingBindings returns true until the scheduled pass clears the flag.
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
