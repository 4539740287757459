/*
 * Concrete binding that shows the view model's tag name as the title and wires the back icon to a
 * click listener. The listener is an IndexedClickListener that calls back into this binding's
 * onItemClick, which posts status 0 to the view model when one is set. Title changes arrive
 * through the LiveData observed in slot 0. Dirty bits: 1 means the LiveData changed, 2 a new view
 * model and 4 a full refresh; only a full refresh reattaches the click listener.
 */
package app.sticker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.sticker.background.ProgressViewModel;
import app.view.click.IndexedClickListener;

import com.rallevex.sticker.packs.fenvolia.FenvoLiaViewModel;

public class FenvoLiaBindingImpl extends FenvoLiaBinding implements IndexedClickListener.OnItemClickCallback
{
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;
    public final ConstraintLayout mboundView0;
    public final View.OnClickListener mCallback21;
    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Ids without binding expressions go to slot 3, the divider, and slot 4, the list.
        sparseIntArray.put( 2131296920, 3 );
        sparseIntArray.put( 2131296790, 4 );
    }

    public FenvoLiaBindingImpl( androidx.databinding.DataBindingComponent dataBindingComponent, View view )
    {
        // 5 slots: the root at 0, the back icon at 1, the title at 2, then the two ids from
        // sViewsWithIds.
        this( dataBindingComponent, view, ViewDataBinding.mapBindings( dataBindingComponent, view, 5, null, sViewsWithIds ) );
    }

    private FenvoLiaBindingImpl( androidx.databinding.DataBindingComponent dataBindingComponent, View view, Object[] objArr )
    {
        super( dataBindingComponent, view, 1, (AppCompatImageView)objArr[1], (RecyclerView)objArr[4], (View)objArr[3], (AppCompatTextView)objArr[2] );
        this.mDirtyFlags = -1L;
        this.iconBack.setTag( null );
        this.mboundView0 = (ConstraintLayout)objArr[0];
        this.mboundView0.setTag( null );
        this.titleText.setTag( null );
        view.setTag( R.id.dataBinding, this );
        // created before the first bind so that executeBindings can attach it; 1 is the id this listener reports
        this.mCallback21 = new IndexedClickListener( this, 1 );
        synchronized(this) {
            // Bit 4 forces a full first bind. Only that bit, here or from invalidateAll, attaches
            // the click listener.
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override  // app.view.click.IndexedClickListener.OnItemClickCallback
    public final void onItemClick( int id, View view )
    {
        // mViewModel is used as a ProgressViewModel here and is read at click time, so a click
        // before any view model is set does nothing.
        ProgressViewModel viewModel = this.mViewModel;
        if (viewModel != null) {
            viewModel.postStatus( 0 );
        }
    }

    // binds the tag name and the back click listener
    @Override
    public void executeBindings()
    {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        FenvoLiaViewModel fenvoLiaViewModel = this.mViewModel;
        String title = null;
        // With mask 7, any of the three bits rebinds the title, while the listener needs bit 4.
        // Example: setViewModel alone leaves flags of 2, so the title is updated and the listener
        // stays as it was attached.
        long changed = 7L & dirtyFlags;
        if (changed != 0L) {
            LiveData<String> tagName = fenvoLiaViewModel != null ? fenvoLiaViewModel.getTagName() : null;
            // Slot 0 is pointed at the current view model's tag name LiveData, or at null when
            // there is none, leaving the title null.
            this.updateLiveDataRegistration( 0, tagName );
            if (tagName != null) {
                title = tagName.getValue();
            }
        }
        if ((dirtyFlags & 4L) != 0L) {
            // The listener object never changes, so attaching it on a full refresh is enough.
            this.iconBack.setOnClickListener( this.mCallback21 );
        }
        if (changed != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText( this.titleText, title );
        }
    }

    @Override
    public void invalidateAll()
    {
        synchronized(this) {
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable( int variableId, Object variable )
    {
        // 18 is the view model id; any other id is refused with false.
        if (variableId != 18) {
            return false;
        }
        this.setViewModel( (FenvoLiaViewModel)variable );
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

    // marks the observed tag name as changed
    @Override
    public boolean onFieldChange( int localFieldId, Object object, int fieldId )
    {
        boolean changed = false;
        // Only slot 0 with fieldId 0 sets bit 1; everything else returns false.
        if (localFieldId != 0) {
            return false;
        }
        LiveData data = (LiveData)object;
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override  // app.sticker.databinding.FenvoLiaBinding
    public void setViewModel( FenvoLiaViewModel fenvoLiaViewModel )
    {
        this.mViewModel = fenvoLiaViewModel;
        synchronized(this) {
            this.mDirtyFlags |= 2L;
        }
        // Notifies observers that property 18, the view model, changed, then schedules a rebind.
        this.notifyPropertyChanged( 18 );
        this.requestRebind();
    }
}
