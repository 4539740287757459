/*
 * Shows one selectable template as a tray image inside a frame, where the frame gets a selection
 * drawable as foreground while the item is selected. setItem stores the TextTemplate and marks bit
 * 0x1. The constructor marks bit 0x2 for the first pass. executeBindings applies both image and
 * foreground whenever either bit is set, and reads the item only once per pass.
 */
package app.sticker.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import com.rallevex.sticker.R;

import app.sticker.overlay.TextTemplate;
import com.google.android.material.imageview.ShapeableImageView;

public class StickerImageBinding3 extends StickerItemBinding3 {

    // Structure for variable state information.
    public long mDirtyFlags = -1;
    // views
    public final FrameLayout mboundView0;
    public final ShapeableImageView imageView;

    public StickerImageBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Two slots, and no id map, so both the frame (0) and the image (1) come from their
        // binding tags.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }
    private StickerImageBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.imageView = (ShapeableImageView) bindings[1];
        this.imageView.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized(this) {
                // Bit 0x2 forces the first pass even though no item has been set yet.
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
    public void setItem(TextTemplate Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 marks a new item. It shares the 0x3 mask with the first-pass bit in
            // executeBindings.
            mDirtyFlags |= 0x1L;
        }
        // Id 15 matches the id setVariable accepts, so both entry points end up in this setter.
        notifyPropertyChanged(15);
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
        if (15 == variableId) {
            setItem((TextTemplate) variable);
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero local fields were registered, so there is no observed field to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Drawable mboundView0AndroidDrawableDrawableFromResourceMboundView0ContextItemSelectedMboundView0AndroidDrawableDrawableFromResourceMboundView0ContextFalseItemSelected = null;
        String itemTray = null;
        TextTemplate item = this.mItem;
        boolean itemSelected = false;

        // Example: an item with selected true gets the selection drawable and its tray path. A
        // null item, or selected false, gives a null foreground. A null item also leaves the tray
        // as null.
        if ((dirtyFlags & 0x3L) != 0) {

                if (item != null) {
                    // read item.tray
                    itemTray = item.tray;
                    // read item.selected
                    itemSelected = item.getSelected();
                }
            if ((dirtyFlags & 0x3L) != 0) {
                if (itemSelected) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

            // read item.selected ? @drawable/selection : null
            mboundView0AndroidDrawableDrawableFromResourceMboundView0ContextItemSelectedMboundView0AndroidDrawableDrawableFromResourceMboundView0ContextFalseItemSelected = ((itemSelected) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView0.getContext(), R.drawable.selection)) : (null));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The foreground is set on every pass, so a previous selection drawable is cleared
            // when the item is not selected.
            this.mboundView0.setForeground(mboundView0AndroidDrawableDrawableFromResourceMboundView0ContextItemSelectedMboundView0AndroidDrawableDrawableFromResourceMboundView0ContextFalseItemSelected);
            ShapeableImageView imageView = this.imageView;
            // Glide loads item.tray into the image view on each pass, using the view to scope the
            // request.
            com.bumptech.glide.Glide.with(imageView).load(itemTray).into(imageView);
        }
    }
}
