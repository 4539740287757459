/*
 * Shows a media item's image in a single ShapeableImageView. setMediaItem, or setVariable with id
 * 8, stores the item, sets dirty bit 0x1 and requests a rebind. The constructor and invalidateAll
 * set bit 0x2, so the first pass runs even without an item. executeBindings takes and clears the
 * bits under the lock, reads the item's uri and passes it to loadOptionalImage.
 */
package app.sticker.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

import app.sticker.ui.ImageBindingsKt;
import androidx.databinding.DataBindingComponent;
import com.google.android.material.imageview.ShapeableImageView;
import com.rallevex.sticker.model.MediaItem;

public class MediaItemBinding extends MediaItemBaseBinding {

    // views
    public final ShapeableImageView mboundView0;

    public MediaItemBinding(DataBindingComponent bindingComponent, View root) {
        // One slot and no id table: the root itself is the image view, found by its tag.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }

    private MediaItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.mboundView0 = (ShapeableImageView) bindings[0];
        this.mboundView0.setTag(null);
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
    public void setMediaItem(MediaItem MediaItem) {
        // The bit is set even when the same item is passed again, so the image is reloaded on the
        // next pass.
        this.mMediaItem = MediaItem;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (8 == variableId) {
            setMediaItem((MediaItem) variable);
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
            // The snapshot is taken and reset under the lock. A setMediaItem arriving during the
            // pass therefore sets a fresh bit and is drawn on the next pass rather than lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        MediaItem mediaItem = this.mMediaItem;
        String mediaItemUri = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With no item the uri stays null, and loadOptionalImage receives null.
                if (mediaItem != null) {
                    // read mediaItem.uri
                    mediaItemUri = mediaItem.getUri();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ImageBindingsKt.loadOptionalImage(this.mboundView0, mediaItemUri);
        }
    }
    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mediaItem
        flag 1 (0x2L): initial binding
    flag mapping end*/
}
