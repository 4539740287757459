/*
 * Concrete binding for the crop layout that only wires up views. The constructor maps six slots,
 * passes five of them to the base class and keeps the root, and executeBindings just clears the
 * pending flag because no variables or observables exist.
 */
package app.sticker.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

import com.google.android.material.button.MaterialButton;
import com.rallevex.sticker.ui.widget.UcropHelpView;
import com.yalantis.ucrop.view.UCropView;

public class CropLayoutBindingImpl extends CropLayoutBinding  {

    /**
     * Tells mapBindings which slot each listed view fills; it is filled once in the static block.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(2131296381, 1);
        sViewsWithIds.put(2131296390, 2);
        sViewsWithIds.put(2131296478, 3);
        sViewsWithIds.put(2131296480, 4);
        sViewsWithIds.put(2131296777, 5);
    }
    // views
    public final ConstraintLayout mboundView0;

    public CropLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Six slots: slot 0 is the root layout and slots 1 to 5 come from sViewsWithIds, in the
        // order the base constructor expects.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private CropLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: nothing is observed, so onFieldChange() always returns false.
        super(bindingComponent, root, 0
            , (MaterialButton) bindings[1]
            , (MaterialButton) bindings[2]
            , (UCropView) bindings[3]
            , (UcropHelpView) bindings[4]
            , (ProgressBar) bindings[5]
            );
        // Slot 0 is the root ConstraintLayout, and it is the only view in this class whose plain
        // tag is cleared.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // 0x1 is the only flag this binding uses. hasPendingBindings() reports pending work until executeBindings() clears it.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules the first pass instead of binding at once.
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
