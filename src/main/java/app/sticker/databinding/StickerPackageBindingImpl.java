/*
 * Concrete binding for the sticker package tile. setItem stores the model, sets bit 1 and requests
 * a rebind. executeBindings takes and clears the dirty bits under the instance lock and writes the
 * cover, hot count and name. Bit 2 is the full refresh set by the constructor and by
 * invalidateAll.
 */
package app.sticker.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

import app.sticker.ui.ImageBindingsKt;

import com.rallevex.sticker.model.StickerPackageModel;

public class StickerPackageBindingImpl extends StickerPackageBinding
{
    public long mDirtyFlags;

    public StickerPackageBindingImpl( androidx.databinding.DataBindingComponent dataBindingComponent, View view )
    {
        // 4 slots and no extra id table: the frame at 0 is also the root, 1 is the cover, 2 the
        // name and 3 the hot count.
        this( dataBindingComponent, view, ViewDataBinding.mapBindings( dataBindingComponent, view, 4, null, null ) );
    }

    private StickerPackageBindingImpl( androidx.databinding.DataBindingComponent dataBindingComponent, View view, Object[] objArr )
    {
        super( dataBindingComponent, view, 0, (FrameLayout)objArr[0], (AppCompatImageView)objArr[1], (AppCompatTextView)objArr[3], (AppCompatTextView)objArr[2] );
        this.mDirtyFlags = -1L;
        this.container.setTag( null );
        this.coverImage.setTag( null );
        this.hotText.setTag( null );
        this.nameText.setTag( null );
        view.setTag( R.id.dataBinding, this );
        synchronized(this) {
            // Bit 2 makes the first bind run even when no item has been set.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    // binds cover, hot count and name of the sticker package
    @Override
    public void executeBindings()
    {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String name = null;
        StickerPackageModel stickerPackageModel = this.mItem;
        int hot = 0;
        // Mask 3 catches a new item (1) or a full refresh (2).
        long changed = dirtyFlags & 3L;
        if (changed != 0L && stickerPackageModel != null) {
            name = stickerPackageModel.getName();
            hot = stickerPackageModel.getHot();
        }
        if (changed != 0L) {
            // The cover loader receives the whole model, null included, while name and hot fall
            // back to null and 0 without an item. Example: a full refresh before setItem shows the
            // count 0 and no name.
            ImageBindingsKt.loadPackCover( this.coverImage, stickerPackageModel );
            ImageBindingsKt.setCountText( this.hotText, hot );
            androidx.databinding.adapters.TextViewBindingAdapter.setText( this.nameText, name );
        }
    }

    @Override
    public void invalidateAll()
    {
        synchronized(this) {
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable( int variableId, Object variable )
    {
        // 9 is the item variable id; other ids return false.
        if (variableId != 9) {
            return false;
        }
        this.setItem( (StickerPackageModel)variable );
        return true;
    }

    // true while changes wait to be bound
    @Override
    public boolean hasPendingBindings()
    {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override  // app.sticker.databinding.StickerPackageBinding
    public void setItem( StickerPackageModel stickerPackageModel )
    {
        this.mItem = stickerPackageModel;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged( 9 );
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange( int localFieldId, Object object, int fieldId )
    {
        // The local field count is 0, so no observed field can arrive here.
        return false;
    }
}
