/*
 * Abstract binding that holds one MediaItem for subclasses: the subclass's setMediaItem fills
 * mMediaItem, and getMediaItem returns it, which is null until the first call.
 */
package app.sticker.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.rallevex.sticker.model.MediaItem;

public abstract class MediaItemBaseBinding extends ViewDataBinding {
    protected MediaItem mMediaItem;

    public MediaItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setMediaItem(MediaItem mediaItem);

    public MediaItem getMediaItem() {
        return mMediaItem;
    }
}
