/*
 * Binds a text item: a FrameLayout root in slot 0 and a text view in slot 1, both kept by this
 * class as fields while the superclass constructor gets no views. setText() stores the string,
 * sets bit 0x1, notifies id 6 and requests a rebind. executeBindings() then writes the stored text
 * into textView.
 */
package app.sticker.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

public class TextItemBinding3 extends TextItemBinding2  {
    public long mDirtyFlags = -1L;
    public final FrameLayout container;
    public final AppCompatTextView textView;

    public TextItemBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root) {
         // Two slots and no id map, so the root and one more view are collected.
         this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private TextItemBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.container = (FrameLayout) bindings[0];
        this.container.setTag(null);
        this.textView = (AppCompatTextView) bindings[1];
        this.textView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Bit 0x2 stands for the first bind and bit 0x1 for setText. executeBindings() acts on either through
        // mask 0x3, so a null text is still pushed on the first pass.
        synchronized(this) {
            mDirtyFlags = 0x2L;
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
    public void setText(java.lang.String Text) {
        // mText is read back in executeBindings(), so the view shows the latest value set before
        // the pass runs.
        this.mText = Text;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 6 is accepted, and its value must be a String or the cast throws
        // ClassCastException.
        if (6 == variableId) {
            setText((String) variable);
            return true;
        }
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
            dirtyFlags = mDirtyFlags;
            // Copies and clears under the lock, so a setText() during the pass leaves 0x1 set for
            // another pass.
            mDirtyFlags = 0;
        }
        java.lang.String text = this.mText;

        if ((dirtyFlags & 0x3L) != 0) {
                // Runs for either bit. For example, setText("a") then invalidateAll() before a
                // pass leaves only 0x2, and textView still gets "a" because the value is read from
                // mText.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, text);
        }
    }
}
