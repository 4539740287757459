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
     * Slot order differs from field order: the list is slot 1 and the buttons are slots 2 and 3,
     * hence the casts below.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(2131296790, 1);
        sViewsWithIds.put(2131296382, 2);
        sViewsWithIds.put(2131296396, 3);
    }
    // views
    public final ConstraintLayout mboundView0;

    public PackActionsBindingImpl(d.m.d_2 bindingComponent, View root) {
        // Four slots: the root plus three views.
        this(bindingComponent, root, ViewDataBinding.i(bindingComponent, root, 4, sViewsWithIds));
    }
    private PackActionsBindingImpl(d.m.d_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (MaterialButton) bindings[2]
            , (MaterialButton) bindings[3]
            , (RecyclerView) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Sets the one flag used. c() binds no values and only clears it.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        m();
    }

    @Override
    public boolean f() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean j(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void c() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
