package app.sticker.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

/**
 * Binds a single text variable. There is no id table, so slots 0 and 1 are both tagged views and
 * the size is 2.
 */
public class TextItemBinding3 extends TextItemBinding2  {
    public long mDirtyFlags = -1L;
    public final FrameLayout container;
    public final AppCompatTextView textView;

    public TextItemBinding3(d.m.d_2 bindingComponent, View root) {
         this(bindingComponent, root, ViewDataBinding.i(bindingComponent, root, 2, null));
    }

    private TextItemBinding3(d.m.d_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.container = (FrameLayout) bindings[0];
        this.container.setTag(null);
        this.textView = (AppCompatTextView) bindings[1];
        this.textView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Bit 0x2 stands for the first bind and bit 0x1 for setText. c() acts on either through
        // mask 0x3, so a null text is still pushed on the first pass.
        synchronized(this) {
            mDirtyFlags = 0x2L;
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
    public void setText(java.lang.String Text) {
        this.text = Text;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        b(6);
        m();
    }

    @Override
    public boolean j(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void c() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String text = this.text;

        if ((dirtyFlags & 0x3L) != 0) {
                e.a.b.a.a.k0(this.textView, text);
        }
    }
}
