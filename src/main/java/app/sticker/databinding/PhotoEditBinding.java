/*
 * Builds the photo edit screen's binding. It maps thirteen views, one root found by tag and twelve
 * by id, hands twelve of them to PhotoEditBaseBinding and keeps the root ConstraintLayout. No view
 * reads a variable, so setViewModel and setVariable with id 18 only store the view model.
 * executeBindings just clears the flags that the constructor and invalidateAll set to 0x2.
 */
package app.sticker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;
import androidx.fragment.app.FragmentContainerView;

import androidx.databinding.DataBindingComponent;
import com.google.android.material.button.MaterialButton;
import com.rallevex.sticker.edit.PhotoEditViewModel;
import com.rallevex.sticker.edit.stickerview.CutoutLayout;

public class PhotoEditBinding extends PhotoEditBaseBinding {

    /**
     * Each id key maps to a slot from 1 to 12. The constructor reads those slots, so a slot number
     * changed here must also be changed there.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(2131296920, 1);
        sViewsWithIds.put(2131296613, 2);
        sViewsWithIds.put(2131296408, 3);
        sViewsWithIds.put(2131296391, 4);
        sViewsWithIds.put(2131296418, 5);
        sViewsWithIds.put(2131296414, 6);
        sViewsWithIds.put(2131297024, 7);
        sViewsWithIds.put(2131296952, 8);
        sViewsWithIds.put(2131296991, 9);
        sViewsWithIds.put(2131296485, 10);
        sViewsWithIds.put(2131296471, 11);
        sViewsWithIds.put(2131296753, 12);
    }
    // views
    public final ConstraintLayout mboundView0;

    public PhotoEditBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }

    private PhotoEditBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order follows the base constructor's parameters, not this table. For example, slot
        // 4 becomes cutoutButton and slot 3 becomes eraseButton.
        super(bindingComponent, root, 0
              , (MaterialButton) bindings[4]
              , (MaterialButton) bindings[3]
              , (MaterialButton) bindings[6]
              , (MaterialButton) bindings[5]
              , (Layer) bindings[11]
              , (CutoutLayout) bindings[10]
              , (MaterialButton) bindings[2]
              , (FragmentContainerView) bindings[12]
              , (View) bindings[1]
              , (AppCompatTextView) bindings[8]
              , (AppCompatTextView) bindings[9]
              , (View) bindings[7]
              );
        this.mboundView0 = (ConstraintLayout) bindings[0];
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setViewModel(PhotoEditViewModel ViewModel) {
        // No dirty bit or rebind is needed, because nothing in the layout depends on the view
        // model.
        this.mViewModel = ViewModel;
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
        // A value that is not a PhotoEditViewModel, passed with id 18, fails the cast with a
        // ClassCastException.
        if (18 == variableId) {
            setViewModel((PhotoEditViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flags is what makes hasPendingBindings return false after the first pass.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
}
