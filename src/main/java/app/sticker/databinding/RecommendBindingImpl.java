/*
 * Concrete binding for a layout whose root is a SwipeRefreshLayout holding a RecyclerView. It
 * binds no expressions: executeBindings only clears the dirty flags. setViewModel stores the model
 * without marking a flag or requesting a rebind.
 */
package app.sticker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

import androidx.databinding.DataBindingComponent;

public class RecommendBindingImpl extends BaseRecommendBinding {

    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    public long dirtyFlags = -1;

    static {
        viewsWithIds.put(2131296790, 1);
    }

    public RecommendBindingImpl(DataBindingComponent bindingComponent, View view) {
        // Two slots: slot 0 is the root refresh layout, and slot 1 is the RecyclerView found
        // through the single viewsWithIds entry.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, null, viewsWithIds));
    }

    private RecommendBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0
                , (androidx.recyclerview.widget.RecyclerView) bindings[1],
                (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
        );
        this.refreshLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void setViewModel(@Nullable com.rallevex.sticker.recommend.RecommendViewModel viewModel) {
        this.mViewModel = viewModel;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // This is the only id accepted; any other id returns false, meaning this binding did not
        // take the value.
        if (18 == variableId) {
            setViewModel((com.rallevex.sticker.recommend.RecommendViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Nothing reads the snapshot, so the flags are simply reset; this makes hasPendingBindings
        // report false after a pass.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
