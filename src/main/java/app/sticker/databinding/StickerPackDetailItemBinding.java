/*
 * Binds a StickerPackDetail's package model to a header row: the hot count goes to the title, the
 * name to the subtitle, and the tag name to the description. Being searchable shows the status
 * image, while a non-searchable pack with a tag name shows the description. setDetail stores the
 * detail and marks bit 0x1, and the constructor marks bit 0x2. executeBindings applies every view
 * when either bit is set. Bits 0x4 to 0x80 are set inside a pass to record which branches were
 * taken.
 */
package app.sticker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import com.rallevex.sticker.R;
import androidx.recyclerview.widget.RecyclerView;

import app.sticker.ui.ImageBindingsKt;
import com.rallevex.sticker.model.StickerPackDetail;
import com.rallevex.sticker.model.StickerPackageModel;

public class StickerPackDetailItemBinding extends PackDetailHeaderBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        SparseIntArray _sparseIntArray = new SparseIntArray();
        sViewsWithIds = _sparseIntArray;
        // Only the recycler view is found by id, at slot 5. Slots 0 to 4 come from binding tags.
        _sparseIntArray.put(R.id.recycler_view, 5);
    }
    // Structure for variable state information.
    public long mDirtyFlags = -1;
    // views
    public final ConstraintLayout mboundView0;
    public final AppCompatImageView statusImage;

    public StickerPackDetailItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Six slots: five tagged views plus the recycler view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private StickerPackDetailItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 becomes titleView, slot 1 subtitleView, and slot 2 descriptionView. Slot 3, the
        // status image, is kept here rather than in the base class.
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[5]
            , (AppCompatTextView) bindings[4]
            , (AppCompatTextView) bindings[1]
            , (AppCompatTextView) bindings[2]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.statusImage = (AppCompatImageView) bindings[3];
        this.statusImage.setTag(null);
        this.descriptionView.setTag(null);
        this.subtitleView.setTag(null);
        this.titleView.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Bit 0x2 marks the first pass and bit 0x1 a new detail. Both fall under the 0x3 mask in
        // executeBindings().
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
    public void setDetail(StickerPackDetail Detail) {
        this.mDetail = Detail;
        synchronized(this) {
            // Bit 0x1 marks a new detail. notifyPropertyChanged(9) uses the same id that
            // setVariable accepts.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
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
        if (9 == variableId) {
            setDetail((StickerPackDetail) variable);
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero local fields: the detail is not observed, so changes inside it show only after
        // setDetail or invalidateAll.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        StickerPackDetail detail = this.mDetail;
        // packageModel.getName()
        String packageModelName = null;
        String packageModelTagName = null;
        boolean packageModelSearchAble = false;
        int packageModelHot = 0;
        int packageModelSearchAbleViewVISIBLEViewGONE = 0;
        // !packageModel.tagName.isEmpty()
        boolean packageModelTagNameNotEmpty = false;
        int packageModelTagNameIsEmptyViewGONEViewVISIBLE = 0;

        // With a null detail or package model, the defaults stay in place: null name, 0 hot, not
        // searchable, null tag name.
        if ((dirtyFlags & 0x3L) != 0) {
            StickerPackageModel packageModel = null;
            if (detail != null) {
                packageModel = detail.getPackageModel();
            }

            if (packageModel != null) {
                // read packageModel.name
                packageModelName = packageModel.getName();
                // read packageModel.searchAble
                packageModelSearchAble = packageModel.getSearchAble();
                // read packageModel.hot
                packageModelHot = packageModel.getHot();
                // read packageModel.tagName
                packageModelTagName = packageModel.getTagName();
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (packageModelSearchAble) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            // Example: searchAble true gives VISIBLE for the status image, and false gives GONE.
            packageModelSearchAbleViewVISIBLEViewGONE = ((packageModelSearchAble) ? (View.VISIBLE) : (View.GONE));
            // a missing tag name counts as not empty
            packageModelTagNameNotEmpty = !(packageModelTagName != null ? packageModelTagName.isEmpty() : false);
            if ((dirtyFlags & 0x3L) != 0) {
                if (packageModelTagNameNotEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }

        // the tag name is shown only for packs that are not searchable and have a tag
        boolean showTagName = false;
        if ((dirtyFlags & 0x8L) != 0) {
            showTagName = !packageModelSearchAble;
        }
        // Example: searchAble false and tagName "a" make showTagName true, so the description is
        // VISIBLE. An empty tagName, or searchAble true, gives GONE. A null detail gives VISIBLE
        // with null text.
        if ((dirtyFlags & 0x3L) != 0) {
            if (!packageModelTagNameNotEmpty) {
                showTagName = false;
            }
            if (showTagName) {
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x40L;
            }
            packageModelTagNameIsEmptyViewGONEViewVISIBLE = ((showTagName) ? (View.VISIBLE) : (View.GONE));
        }
        // Every view is written on each pass, so values from a previous detail are replaced,
        // including by the defaults.
        if ((dirtyFlags & 0x3L) != 0) {
            this.statusImage.setVisibility(packageModelSearchAbleViewVISIBLEViewGONE);
            // The hot count is passed to ImageBindingsKt.setCountText rather than set as plain
            // text.
            ImageBindingsKt.setCountText(this.titleView, packageModelHot);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, packageModelName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionView, packageModelTagName);
            this.descriptionView.setVisibility(packageModelTagNameIsEmptyViewGONEViewVISIBLE);
        }
    }
}
