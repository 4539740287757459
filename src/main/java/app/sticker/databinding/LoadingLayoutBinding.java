/*
 * Wraps an inflated loading-list layout so callers reach its root, image, progress bar, recycler
 * view and two text views through fields of the base class. The constructor maps the view tree
 * once, tags the root with this binding and schedules one bind pass. No variable or observed field
 * exists, so that pass and every later one only reset the dirty flags.
 */
package app.sticker.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import com.rallevex.sticker.R;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binds no variables and only exposes the views. That is why onFieldChange always returns false
 * and executeBindings() just clears the dirty bits.
 */
public class LoadingLayoutBinding extends BaseLoadingListBinding {

    /**
     * Maps layout ids to slots in the array that mapBindings fills. Slot 0 is not listed here,
     * because the root reaches slot 0 through mapBindings itself.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        SparseIntArray _sparseIntArray = new SparseIntArray();
        sViewsWithIds = _sparseIntArray;
        _sparseIntArray.put(R.id.status_image, 1);
        sViewsWithIds.put(R.id.recycler_view, 2);
        sViewsWithIds.put(R.id.loading, 3);
        sViewsWithIds.put(R.id.status_text, 4);
        sViewsWithIds.put(R.id.divider, 5);
        sViewsWithIds.put(R.id.progress_bar, 6);
    }
    // Structure for variable state information.
    public long mDirtyFlags = -1;
    // views
    public final ConstraintLayout mboundView0;

    public LoadingLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Seven slots hold the root at 0 plus the six ids listed above. The private constructor
        // then casts each slot to the view type the base class expects.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private LoadingLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing is observed, which is why onFieldChange can return false
        // unconditionally.
        super(bindingComponent, root, 0
            , (Layer) bindings[5]
            , (AppCompatImageView) bindings[3]
            , (ProgressBar) bindings[6]
            , (RecyclerView) bindings[2]
            , (AppCompatTextView) bindings[4]
            , (AppCompatTextView) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // The mapper located this view by its tag. Clearing the tag afterwards leaves the view's
        // plain tag free for other code.
        this.mboundView0.setTag(null);
        // Storing this binding under the dataBinding key on the root lets a later binding lookup
        // on that root return this instance.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Bit 0x1 keeps hasPendingBindings() returning true until executeBindings() has run once.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, including the initial -1 before the constructor resets it,
            // reports a pending pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Resets to the same single bit the constructor uses, so a forced rebind looks exactly
            // like the first pass.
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
}
