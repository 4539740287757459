/*
 * Binds a pack header inside a LinearLayout root. setPackDetail stores a StickerPackDetail, marks
 * bit 0x1 and requests a rebind, and executeBindings follows packDetail.packageModel.name into
 * nameText. The cover image and sticker list are only exposed, not bound. The constructor and
 * invalidateAll mark bit 0x2 so the first pass writes the text even when no detail is set, and
 * flags are touched only under the instance lock.
 */
package app.sticker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

import com.rallevex.sticker.model.StickerPackDetail;
import com.rallevex.sticker.model.StickerPackageModel;
import androidx.databinding.DataBindingComponent;

public class StickerPackHeaderBinding extends StickerPackDetailBinding2 {

    /**
     * Keys map to slots 2 and 3, the cover image and the sticker list; slot 1 (the name text) and
     * slot 0 (the root) are found without an id entry.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    public long dirtyFlags = -1;

    public final @androidx.annotation.NonNull
    android.widget.LinearLayout rootLayout;

    static {
        viewsWithIds.put(2131296616, 2);
        viewsWithIds.put(2131296790, 3);
    }

    public StickerPackHeaderBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, viewsWithIds));
    }

    private StickerPackHeaderBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0
                , (androidx.appcompat.widget.AppCompatImageView) bindings[2],
                (androidx.recyclerview.widget.RecyclerView) bindings[3],
                (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Cleared because the name text is located through its tag, which is no longer needed once
        // the view has been mapped.
        this.nameText.setTag(null);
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
    public void setPackDetail(@Nullable StickerPackDetail packDetail) {
        this.mPackDetail = packDetail;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        StickerPackDetail packDetail = this.mPackDetail;
        String packDetailPackageModelName = null;
        StickerPackageModel packDetailPackageModel = null;

        // Either bit in 0x3 re-reads the chain. Example: for a detail whose getPackageModel()
        // returns null, the name stays null, and setText still receives null, replacing the
        // previous text.
        if ((dirtyFlags & 0x3L) != 0) {

                if (packDetail != null) {
                    // read packDetail.packageModel
                    packDetailPackageModel = packDetail.getPackageModel();
                }


                if (packDetailPackageModel != null) {
                    // read packDetail.packageModel.name
                    packDetailPackageModelName = packDetailPackageModel.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, packDetailPackageModelName);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 9 is accepted, matching the id notified by setPackDetail; a value of another
        // type for that id fails the cast.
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

    /* flag mapping
        flag 0 (0x1L): packDetail
        flag 1 (0x2L): null
    flag mapping end*/
}
