/*
 * Binds one ShapeableImageView to a FontInfo. setPreview stores the value, marks bit 0x1 and
 * requests a rebind, and executeBindings sets the view's background from preview.downloaded and
 * its image from preview.fontId. The image view is the root itself, so only one view is mapped.
 * The constructor and invalidateAll mark bit 0x2 so that a first pass runs before any preview is
 * set.
 */
package app.sticker.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

import app.sticker.overlay.FontInfo;
import com.google.android.material.imageview.ShapeableImageView;
import androidx.databinding.DataBindingComponent;

public class StickerPreviewItemBinding extends StickerPreviewBinding2 {

    public long dirtyFlags = -1;

    public StickerPreviewItemBinding(DataBindingComponent bindingComponent, View view) {
        // Takes slot 0 of a one-slot mapBindings array directly inside the super call, since the
        // root is the image view and no other field needs the array.
        super(bindingComponent, view, 0
                , (ShapeableImageView) ViewDataBinding.mapBindings(bindingComponent, view, 1, null, null)[0]
        );
        this.imageView.setTag(null);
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
    public void setPreview(@Nullable app.sticker.overlay.FontInfo preview) {
        this.mPreview = preview;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        FontInfo preview = this.mPreview;
        boolean previewDownloaded = false;
        int previewViewDownloadedColorInt = 0;
        int previewFontId = 0;

        // Worked case: a preview with downloaded true and fontId F gives background -1 and image
        // F. A null preview leaves downloaded false and fontId 0, giving background 0 and resource
        // 0.
        if ((dirtyFlags & 0x3L) != 0) {

                if (preview != null) {
                    // read preview.downloaded
                    previewDownloaded = preview.downloaded;
                    // read preview.fontId
                    previewFontId = preview.fontId;
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(previewDownloaded) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // white background once downloaded, transparent otherwise
                previewViewDownloadedColorInt = previewDownloaded ? -1 : 0;
        }
        // Both calls run under the same 0x3 test, so within a pass the background and image are
        // updated together.
        if ((dirtyFlags & 0x3L) != 0) {
            this.imageView.setBackgroundColor(previewViewDownloadedColorInt);
            this.imageView.setImageResource(previewFontId);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 5 matches the id notified by setPreview; other ids return false.
        if (5 == variableId) {
            setPreview((FontInfo) variable);
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /* flag mapping
        flag 0 (0x1L): preview
        flag 1 (0x2L): null
        flag 2 (0x4L): preview.downloaded is false
        flag 3 (0x8L): preview.downloaded is true
    flag mapping end*/
}
