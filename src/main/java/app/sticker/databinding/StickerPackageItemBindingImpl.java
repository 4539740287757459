/*
 * Binds a StickerPackageModel to a package item. executeBindings() loads the cover, formats the
 * hot count and sets the name text. A dirty bit from setPackageModel or the initial bind picks
 * which updates run. A layout container's visibility is also set, from an expression that is
 * always null, so that container is hidden on the initial bind.
 */
package app.sticker.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

import com.rallevex.sticker.model.StickerPackageModel;

import app.sticker.ui.ImageBindingsKt;

public class StickerPackageItemBindingImpl extends StickerPackageItemBinding  {

    /**
     * Slot 3, a view with no field in the parent, kept here so its visibility can be set.
     */
    public final LinearLayout mboundView3;

    public StickerPackageItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Five slots, indexes 0 to 4, with no id map.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
    }
    private StickerPackageItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are taken by position: hotText is slot 4 and nameText slot 2, with slot 3 kept for
        // mboundView3.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[0]
            , (AppCompatImageView) bindings[1]
            , (AppCompatTextView) bindings[4]
            , (AppCompatTextView) bindings[2]
            );
        this.container.setTag(null);
        this.coverImage.setTag(null);
        this.mboundView3 = (LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.hotText.setTag(null);
        this.nameText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
                // 0x4 is in both the 0x5 and 0x6 masks, so the first pass sets the texts, the
                // cover and the visibility.
                mDirtyFlags = 0x4L;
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

    /**
     * Sets bit 0x2, which executeBindings() masks with 0x6 to reload the cover, hot count and name.
     */
    @Override
    public void setPackageModel(StickerPackageModel PackageModel) {
        this.mPackageModel = PackageModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Property id 9 is the same id setVariable accepts.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        if (9 == variableId) {
            setPackageModel((StickerPackageModel) variable);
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
        StickerPackageModel packageModel = this.mPackageModel;
        String nameTextJavaLangStringName = null;
        int nameTextInt = 0;
        int visibility = 0;
        boolean visible = false;

        // 0x5 is bit 0x1 or the initial bind. No setter here sets 0x1, so this block runs only on
        // the initial bind or after invalidateAll().
        if ((dirtyFlags & 0x5L) != 0) {

                // the bound expression is null, so this always unboxes to false
                visible = ViewDataBinding.safeUnbox((Boolean) null);
            if((dirtyFlags & 0x5L) != 0) {
                if(visible) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // visible is false here, so visibility is View.GONE.
                visibility = visible ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // With a null model the name stays null and the hot count stays 0, and those are what
            // get shown.
            if (packageModel != null) {
                nameTextJavaLangStringName = packageModel.getName();
                nameTextInt = packageModel.getHot();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The model is passed even when null, so loadPackCover must cope with a null model.
            ImageBindingsKt.loadPackCover(this.coverImage, packageModel);
            ImageBindingsKt.setCountText(this.hotText, nameTextInt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, nameTextJavaLangStringName);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Applied only under the 0x5 mask, so setting a new model does not change this
            // container's visibility.
            this.mboundView3.setVisibility(visibility);
        }
    }
    // bits: 0x2 packageModel, 0x4 initial full bind
    public long mDirtyFlags = 0xffffffffffffffffL;
}
