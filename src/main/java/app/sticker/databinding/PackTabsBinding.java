/*
 * Binds the pack tabs layout by mapping it into a 9-slot array and passing the slots to
 * PackBinding, which keeps them as public fields. The only state is a single dirty bit. The
 * constructor and invalidateAll() set it along with requestRebind(), and executeBindings() zeroes
 * it without touching any view.
 */
package app.sticker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

/**
 * Binds the pack tabs layout with no variables. executeBindings() only clears bits, so the initial 0x1 keeps hasPendingBindings()
 * true just until the first pass.
 */
public class PackTabsBinding extends PackBinding  {
    /**
     * Eight ids fill slots 1 to 8. Slot 0 is the ConstraintLayout root, which gives the count of 9
     * below.
     */
    public static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(2131296920, 1);
        VIEW_IDS.put(2131296615, 2);
        VIEW_IDS.put(2131297010, 3);
        VIEW_IDS.put(2131296996, 4);
        VIEW_IDS.put(2131296404, 5);
        VIEW_IDS.put(2131297012, 6);
        VIEW_IDS.put(2131296875, 7);
        VIEW_IDS.put(2131297028, 8);
    }

    public long mDirtyFlags = -1L;

    public PackTabsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
         this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, VIEW_IDS));
    }

    private PackTabsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 5 goes to the button, slot 0 to root, slot 7 to the tab layout and slot 8 to the
        // pager. PackBinding stores these under the matching field names.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (com.google.android.material.tabs.TabLayout) bindings[7]
            , (android.view.View) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[6]
            , (androidx.viewpager2.widget.ViewPager2) bindings[8]
            );
        // This root is the PackBinding field, not the constructor's View parameter also named
        // root; the parameter is the one tagged on the next line.
        this.root.setTag(null);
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
        // No variable id is accepted.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered for observation, so a field change never marks anything dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
