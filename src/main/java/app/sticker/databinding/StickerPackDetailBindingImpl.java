/*
 * Shows the package name of a StickerPackDetail in a text view. setPackDetail and setVariable
 * store the detail and set flag 0x1, while the constructor and invalidateAll set 0x2.
 * executeBindings takes and clears the flags under the lock and, when either is set, follows the
 * detail to its package model and then to its name to set the text. The pack list is only mapped
 * and is never bound here.
 */
package app.sticker.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;
import androidx.recyclerview.widget.RecyclerView;

import com.rallevex.sticker.model.StickerPackDetail;
import com.rallevex.sticker.model.StickerPackageModel;

public class StickerPackDetailBindingImpl extends StickerPackDetailBinding  {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Puts the pack list in slot 2; slots 0 and 1, the root and the name text, are placed
        // without this map.
        sViewsWithIds.put(2131296790, 2);
    }
    // views
    public final LinearLayout mboundView0;

    public StickerPackDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private StickerPackDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 goes to packList and slot 1 to nameText, matching the base constructor's
        // parameter order.
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[2]
            , (AppCompatTextView) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The list, reached only through sViewsWithIds, keeps its tag; only the root and the name
        // text are cleared.
        this.nameText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
                // 0x2 is the initial flag. Since executeBindings() tests 0x3, the name text is set on the first
                // pass even when no detail is set.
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
    public void setPackDetail(StickerPackDetail PackDetail) {
        this.mPackDetail = PackDetail;
        synchronized(this) {
            // There is no equality check, so setting the same detail again still rewrites the
            // name.
            mDirtyFlags |= 0x1L;
        }
        // 9 is the id setVariable accepts.
        notifyPropertyChanged(9);
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Drops any pending 0x1 in favour of 0x2. Either one passes the 0x3 test, so the name
            // is still rebuilt from the current detail.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (9 == variableId) {
            setPackDetail((StickerPackDetail) variable);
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
        StickerPackDetail packDetail = mPackDetail;
        StickerPackageModel packDetailPackageModel = null;
        java.lang.String packDetailPackageModelName = null;

        if ((dirtyFlags & 0x3L) != 0) {
                if (packDetail != null) {
                    // read packDetail.packageModel
                    packDetailPackageModel = packDetail.getPackageModel();
                }

                // Example: a detail whose package model is null leaves the name null, and the text
                // view is then set with null rather than left unchanged.
                if (packDetailPackageModel != null) {
                    // read packDetail.packageModel.name
                    packDetailPackageModelName = packDetailPackageModel.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, packDetailPackageModelName);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): packDetail
        flag 1 (0x2L): null
    flag mapping end*/
}
