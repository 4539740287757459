/*
 * Concrete data binding for the album row. mapBindings looks up the views once from the inflated
 * layout. setItem records the item, sets a dirty bit and asks for a rebind; executeBindings later
 * takes and clears the dirty bits under the instance lock and pushes the item's preview, name and
 * count into the views. Bit 1 stands for a new item and bit 2 for a full refresh.
 */
package app.sticker.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

import app.sticker.ui.ImageBindingsKt;

import com.google.android.material.imageview.ShapeableImageView;
import com.rallevex.sticker.model.AlbumItem;

public class AlbumItemBindingImpl extends AlbumItemBinding
{
    public long mDirtyFlags;
    public final ConstraintLayout mboundView0;

    public AlbumItemBindingImpl( androidx.databinding.DataBindingComponent dataBindingComponent, View view )
    {
        // mapBindings fills an array of 4 views by binding index, which the private constructor
        // unpacks: 0 is the root layout, 1 the preview, 2 the name and 3 the count.
        this( dataBindingComponent, view, ViewDataBinding.mapBindings( dataBindingComponent, view, 4, null, null ) );
    }

    private AlbumItemBindingImpl( androidx.databinding.DataBindingComponent dataBindingComponent, View view, Object[] objArr )
    {
        super( dataBindingComponent, view, 0, (ShapeableImageView)objArr[1], (AppCompatTextView)objArr[2], (AppCompatTextView)objArr[3] );
        // All bits are set while the superclass is built; the value is replaced by 2 below before
        // the first rebind request.
        this.mDirtyFlags = -1L;
        this.imagePreview.setTag( null );
        this.mboundView0 = (ConstraintLayout)objArr[0];
        this.mboundView0.setTag( null );
        this.albumName.setTag( null );
        this.albumNum.setTag( null );
        // Stores this binding on the root view under the library's binding tag so it can be found
        // from the view.
        view.setTag( R.id.dataBinding, this );
        synchronized(this) {
            // Bit 2 marks everything dirty, so the first executeBindings binds all views even if
            // no item is ever set.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    // binds preview, name and count of the album item
    @Override
    public void executeBindings()
    {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        AlbumItem albumItem = this.mItem;
        // Masking with 3 keeps the item bit 1 and the refresh bit 2; either one makes all three
        // views rebind. Example: flags of 2 after construction give 2, so a null item still shows
        // a null name, a null preview and the count 0.
        long changed = dirtyFlags & 3L;
        String name = null;
        String preview = null;
        String countText = null;
        if (changed != 0L) {
            int count = 0;
            if (albumItem != null) {
                name = albumItem.getName();
                preview = albumItem.getPreview();
                count = albumItem.getCount();
            }
            // This sits outside the null check, so a missing item yields the text "0" rather than
            // null.
            countText = String.valueOf( count );
        }
        if (changed != 0L) {
            ImageBindingsKt.loadOptionalImage( this.imagePreview, preview );
            androidx.databinding.adapters.TextViewBindingAdapter.setText( this.albumName, name );
            androidx.databinding.adapters.TextViewBindingAdapter.setText( this.albumNum, countText );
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
        // 2 is the variable id this binding accepts for the item; for any other id, false tells
        // the caller it was not handled.
        if (variableId != 2) {
            return false;
        }
        this.setItem( (AlbumItem)variable );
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

    @Override  // app.sticker.databinding.AlbumItemBinding
    public void setItem( AlbumItem albumItem )
    {
        this.mItem = albumItem;
        synchronized(this) {
            // The OR keeps any pending refresh bit while adding the item bit.
            this.mDirtyFlags |= 1L;
        }
        // Reports property 2, the item, as changed to observers of this binding before scheduling
        // executeBindings.
        this.notifyPropertyChanged( 2 );
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange( int localFieldId, Object object, int fieldId )
    {
        // The local field count is 0, so no observed field exists to mark the binding dirty from
        // here.
        return false;
    }
}
