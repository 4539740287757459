/*
 * Binding for a layout with a FrameLayout root, one text view and no variables. The constructor
 * maps both views by their tags, clears those tags and sets bit 0x2 for the first pass. Each pass
 * that sees bit 0x1 or 0x2 sets the text view's text to null, so its text is cleared on the first
 * bind and after every invalidateAll.
 */
package app.sticker.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

import androidx.databinding.DataBindingComponent;

public class TextItemBinding extends PlainViewBinding {

    // views
    public final android.widget.FrameLayout mboundView1;
    public final androidx.appcompat.widget.AppCompatTextView mboundView2;

    public TextItemBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots and no id table: slot 0 is the FrameLayout root and slot 1 is the text view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private TextItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView1 = (android.widget.FrameLayout) bindings[0];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.mboundView2.setTag(null);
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
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable ids are known, so every setVariable call returns false and nothing is
        // stored.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, null);
        }
    }
    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
}
