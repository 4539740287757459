/*
 * Concrete data binding for the artist profile. It maps the inflated layout's views into an array
 * of 20 by binding index and observes the view model's artist LiveData in local field slot 0.
 * executeBindings copies the avatar, name, signature and three counts from the current Artist into
 * the views. Dirty bits: 1 means the LiveData value changed, 2 the view model was replaced and 4 a
 * full refresh. Any of them triggers the same full rebind.
 */
package app.sticker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.sticker.ui.ImageBindingsKt;

import com.google.android.material.imageview.ShapeableImageView;
import com.rallevex.sticker.model.Artist;
import com.rallevex.sticker.packs.artist.ArtistViewModel;

public class ArtistBindingImpl extends ArtistBinding
{
    /**
     * Maps view ids that carry no binding expression to slots 7 to 19 of the array that
     * mapBindings fills. Slots 1 to 6 hold the views that executeBindings writes to, whose tags
     * the constructor clears after lookup.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;
    public final CoordinatorLayout mboundView0;
    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put( 2131296920, 7 );
        sparseIntArray.put( 2131296581, 8 );
        sparseIntArray.put( 2131297014, 9 );
        sparseIntArray.put( 2131296987, 10 );
        sparseIntArray.put( 2131296565, 11 );
        sparseIntArray.put( 2131296512, 12 );
        sparseIntArray.put( 2131296990, 13 );
        sparseIntArray.put( 2131296567, 14 );
        sparseIntArray.put( 2131296515, 15 );
        sparseIntArray.put( 2131296988, 16 );
        sparseIntArray.put( 2131296566, 17 );
        sparseIntArray.put( 2131296790, 18 );
        sparseIntArray.put( 2131296731, 19 );
    }

    public ArtistBindingImpl( androidx.databinding.DataBindingComponent dataBindingComponent, View view )
    {
        // 20 slots: the root at 0, the bound views at 1 to 6 and the ids listed in sViewsWithIds
        // at 7 to 19.
        this( dataBindingComponent, view, ViewDataBinding.mapBindings( dataBindingComponent, view, 20, null, sViewsWithIds ) );
    }

    private ArtistBindingImpl( androidx.databinding.DataBindingComponent dataBindingComponent, View view, Object[] objArr )
    {
        // Local field count 1 reserves the single LiveData slot used by executeBindings. Among the
        // unpacked slots, slot 7 becomes the toolbar field and slot 19 the header space.
        super( dataBindingComponent, view, 1, (View)objArr[12], (View)objArr[15], (Flow)objArr[11], (Flow)objArr[17], (Flow)objArr[14], (ConstraintLayout)objArr[8], (ShapeableImageView)objArr[1], (View)objArr[19], (RecyclerView)objArr[18], (View)objArr[7], (AppCompatTextView)objArr[4], (AppCompatTextView)objArr[3], (AppCompatTextView)objArr[6], (AppCompatTextView)objArr[10], (AppCompatTextView)objArr[16], (AppCompatTextView)objArr[13], (AppCompatTextView)objArr[2], (AppCompatTextView)objArr[5], (View)objArr[9] );
        this.mDirtyFlags = -1L;
        this.avatarImage.setTag( null );
        this.mboundView0 = (CoordinatorLayout)objArr[0];
        this.mboundView0.setTag( null );
        this.collectCountText.setTag( null );
        this.signatureText.setTag( null );
        this.stickerCountText.setTag( null );
        this.nameText.setTag( null );
        this.viewCountText.setTag( null );
        view.setTag( R.id.dataBinding, this );
        synchronized(this) {
            // Bit 4 forces the first executeBindings to bind everything.
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }

    // binds the artist of the view model to the views
    @Override
    public void executeBindings()
    {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ArtistViewModel artistViewModel = this.mViewModel;
        int collectTimes = 0;
        String avatar = null;
        // Mask 7 covers all three bits, so a changed LiveData (1), a new view model (2) and a full
        // refresh (4) each rebind every view.
        long changed = dirtyFlags & 7L;
        int viewTimes = 0;
        String userName = null;
        int stickerNums = 0;
        String signature = null;
        if (changed != 0L) {
            // With no view model, liveData is null, so the artist is null and the views get null
            // strings and zero counts.
            LiveData liveData = artistViewModel != null ? artistViewModel.getArtistLiveData() : null;
            // slot 0 here is the same local field id that onFieldChange accepts
            this.updateLiveDataRegistration( 0, liveData );
            // getValue is null until the LiveData first holds an artist, which is handled like a
            // missing view model.
            Artist artist = liveData != null ? (Artist)liveData.getValue() : null;
            if (artist != null) {
                avatar = artist.getGlideAvatar();
                collectTimes = artist.getCollectTimes();
                viewTimes = artist.getViewTimes();
                userName = artist.getUserName();
                stickerNums = artist.getStickerNums();
                signature = artist.getSignature();
            }
        }
        if (changed != 0L) {
            // The avatar goes through the caching image loader; the one helper setCountText
            // formats all three counts.
            ImageBindingsKt.loadImageWithCache( this.avatarImage, avatar );
            ImageBindingsKt.setCountText( this.collectCountText, collectTimes );
            androidx.databinding.adapters.TextViewBindingAdapter.setText( this.signatureText, signature );
            ImageBindingsKt.setCountText( this.stickerCountText, stickerNums );
            androidx.databinding.adapters.TextViewBindingAdapter.setText( this.nameText, userName );
            ImageBindingsKt.setCountText( this.viewCountText, viewTimes );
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
        // 18 is the view model variable id; other ids return false as not handled.
        if (variableId != 18) {
            return false;
        }
        this.setViewModel( (ArtistViewModel)variable );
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

    // marks the observed artist data as changed
    @Override
    public boolean onFieldChange( int localFieldId, Object object, int fieldId )
    {
        boolean changed = false;
        // Only slot 0, the artist LiveData, is observed here.
        if (localFieldId != 0) {
            return false;
        }
        androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData)object;
        // Only fieldId 0 sets bit 1 so that executeBindings rebinds; other ids return false and
        // change nothing.
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override  // app.sticker.databinding.ArtistBinding
    public void setViewModel( ArtistViewModel artistViewModel )
    {
        this.mViewModel = artistViewModel;
        synchronized(this) {
            // bit 2 alone is enough for executeBindings to rebind, since 2 & 7 is not zero
            this.mDirtyFlags |= 2L;
        }
        // Tells observers of this binding that property 18, the view model, changed, then
        // schedules executeBindings.
        this.notifyPropertyChanged( 18 );
        this.requestRebind();
    }
}
