/*
 * Binds a layout whose root view is the RecyclerView itself. mapBindings fills a single slot with
 * no id map, and ListBinding keeps that slot as recyclerView. The dirty state is one bit: the
 * constructor and invalidateAll() set it before requestRebind(), and executeBindings() clears it
 * without touching the view.
 */
package app.sticker.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

public class RecyclerBinding3 extends ListBinding  {
    public long mDirtyFlags = -1L;

    public RecyclerBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root) {
         // One slot and a null id map, so only the root is collected, as slot 0.
         this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }

    private RecyclerBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[0]
            );
        // Clears the plain tag. The keyed tag set on the next line is separate and holds this
        // binding.
        this.recyclerView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // The single dirty bit is set only here and cleared by executeBindings(). onFieldChange() never reports a field
        // change.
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
