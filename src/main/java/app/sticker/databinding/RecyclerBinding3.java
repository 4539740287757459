package app.sticker.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

/**
 * Binds a layout whose root is the RecyclerView itself. It has no id table, one slot (0) and size
 * 1.
 */
public class RecyclerBinding3 extends ListBinding  {
    public long mDirtyFlags = -1L;

    public RecyclerBinding3(d.m.d_2 bindingComponent, View root) {
         this(bindingComponent, root, ViewDataBinding.i(bindingComponent, root, 1, null));
    }

    private RecyclerBinding3(d.m.d_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[0]
            );
        this.recyclerView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // The single dirty bit is set only here and cleared by c(). j() never reports a field
        // change.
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
}
