/*
 * Shows a ShareItem as an icon and a label. setShareItem and setVariable store the item and set
 * flag 0x1, while the constructor and invalidateAll set 0x2. executeBindings takes and clears the
 * flags under the lock and, when either is set, reads the text and icon from the item and applies
 * both.
 */
package app.sticker.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

import com.rallevex.sticker.model.ShareItem;

public class ShareItemBindingImpl extends ShareItemBinding  {

    // views
    public final ConstraintLayout mboundView0;

    public ShareItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Three slots and no id map: slot 0 is the root layout, slot 1 the icon and slot 2 the
        // label.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }
    private ShareItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[1]
            , (AppCompatTextView) bindings[2]
            );
        this.icon.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.label.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
                // 0x2 is the initial flag. Since executeBindings() tests 0x3, the icon and label are set on the
                // first pass.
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
    public void setShareItem(ShareItem ShareItem) {
        this.mShareItem = ShareItem;
        synchronized(this) {
            // There is no equality check, so setting the same item again still refreshes both
            // views on the next pass.
            mDirtyFlags |= 0x1L;
        }
        // 7 is the same id that setVariable accepts.
        notifyPropertyChanged(7);
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending 0x1 with 0x2. Both pass the 0x3 test, so the pass still rebinds
            // from the current item.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (7 == variableId) {
            setShareItem((ShareItem) variable);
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
            mDirtyFlags = 0;
        }
        java.lang.String shareItemText = null;
        ShareItem shareItem = mShareItem;
        // These defaults are used when no item is set: the icon gets resource 0 and the label gets
        // null text.
        int shareItemIcon = 0;

        if ((dirtyFlags & 0x3L) != 0) {
                if (shareItem != null) {
                    // read shareItem.text
                    shareItemText = shareItem.getText();
                    // read shareItem.icon
                    shareItemIcon = shareItem.getIcon();
                }
        }
        // Both values are applied together, so a changed item always updates icon and label in the
        // same pass.
        if ((dirtyFlags & 0x3L) != 0) {
            this.icon.setImageResource(shareItemIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, shareItemText);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): shareItem
        flag 1 (0x2L): null
    flag mapping end*/
}
