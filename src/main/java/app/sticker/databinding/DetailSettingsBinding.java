/*
 * Binds a settings panel layout whose views are only looked up and never filled from data. The
 * public constructor maps the view tree into a 17-slot array. The private one hands slots 1 to 16
 * to PackSettingsBinding and keeps slot 0 as rootLayout. The dirty word holds one bit, which the
 * constructor and invalidateAll() set before calling requestRebind(), and executeBindings() only
 * clears it. setVariable() and onFieldChange() refuse every id, so no value ever reaches the views
 * through this class.
 */
package app.sticker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

/**
 * Binds the detail settings panel with no variables. After the first pass hasPendingBindings() is true only if
 * something outside sets the public mDirtyFlags.
 */
public class DetailSettingsBinding extends PackSettingsBinding  {
    /**
     * Maps each layout view id to its slot in the bindings array. Slots run 1 to 16, and slot 0 is
     * left for the root view.
     */
    public static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(2131296364, 1);
        VIEW_IDS.put(2131296382, 2);
        VIEW_IDS.put(2131296396, 3);
        VIEW_IDS.put(2131296419, 4);
        VIEW_IDS.put(2131296409, 5);
        VIEW_IDS.put(2131296579, 6);
        VIEW_IDS.put(2131297010, 7);
        VIEW_IDS.put(2131296406, 8);
        VIEW_IDS.put(2131296436, 9);
        VIEW_IDS.put(2131296438, 10);
        VIEW_IDS.put(2131296969, 11);
        VIEW_IDS.put(2131297018, 12);
        VIEW_IDS.put(2131296989, 13);
        VIEW_IDS.put(2131296981, 14);
        VIEW_IDS.put(2131296839, 15);
        VIEW_IDS.put(2131296649, 16);
    }

    /**
     * This initializer runs right after the superclass constructor returns, and the body below
     * replaces it with 0x1 before any rebind is requested.
     */
    public long mDirtyFlags = -1L;
    public final ConstraintLayout rootLayout;

    public DetailSettingsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
         // 17 is the slot count: indices 0 to 16, that is, the highest value in VIEW_IDS plus one
         // for the root in slot 0.
         this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, null, VIEW_IDS));
    }

    private DetailSettingsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observed local fields. The casts fix which slot feeds which argument, so
        // slot 2 becomes the secondButton argument and slot 3 the firstButton argument.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[8]
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[9]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.helper.widget.Layer) bindings[16]
            , (com.google.android.material.slider.Slider) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[12]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root under the data binding key, so the binding can be found
        // again from the view.
        root.setTag(R.id.dataBinding, this);
        // The lock guards mDirtyFlags against a pass running on another thread. 0x1 is what makes
        // the scheduled pass see pending work.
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
        // No variable id is accepted, so any value passed in is dropped and false is returned.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the only bit is the whole pass, because there are no views to update.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
