/*
 * Binds a profile screen to a ProfileViewModel's artist LiveData. setViewModel sets bit 0x2, a
 * change of the artist LiveData sets 0x1 through onFieldChange, and the constructor and
 * invalidateAll set 0x4; any of these makes executeBindings re-read the artist. That pass
 * registers the LiveData in observer slot 0, copies artist strings into four text views, loads the
 * avatar and enables two buttons according to whether two links are empty. When the view model,
 * its LiveData or the artist value is null, each text and the avatar receive null and both buttons
 * are disabled.
 */
package app.sticker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;
import androidx.lifecycle.LiveData;

import app.sticker.ui.ImageBindingsKt;
import androidx.databinding.DataBindingComponent;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.rallevex.sticker.model.Artist;
import com.rallevex.sticker.profile.ProfileViewModel;

public class ProfileBinding extends ProfileBaseBinding {

    /**
     * Nineteen id keys fill slots 8 to 26. Slots 0 to 7 are the views found by their tags, and the
     * constructor clears those tags.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(2131296920, 8);
        sViewsWithIds.put(2131296613, 9);
        sViewsWithIds.put(2131296379, 10);
        sViewsWithIds.put(2131296510, 11);
        sViewsWithIds.put(2131296421, 12);
        sViewsWithIds.put(2131296514, 13);
        sViewsWithIds.put(2131296413, 14);
        sViewsWithIds.put(2131296977, 15);
        sViewsWithIds.put(2131296638, 16);
        sViewsWithIds.put(2131296513, 17);
        sViewsWithIds.put(2131297013, 18);
        sViewsWithIds.put(2131296628, 19);
        sViewsWithIds.put(2131296961, 20);
        sViewsWithIds.put(2131296511, 21);
        sViewsWithIds.put(2131297015, 22);
        sViewsWithIds.put(2131296632, 23);
        sViewsWithIds.put(2131296965, 24);
        sViewsWithIds.put(2131296985, 25);
        sViewsWithIds.put(2131296405, 26);
    }
    // views
    public final ConstraintLayout mboundView7;

    public ProfileBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 27, null, sViewsWithIds));
    }

    private ProfileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count 1 reserves observer slot 0 for the artist LiveData.
        super(bindingComponent, root, 1
              , (MaterialButton) bindings[10]
              , (MaterialButton) bindings[5]
              , (MaterialButton) bindings[7]
              , (MaterialButton) bindings[26]
              , (MaterialButton) bindings[14]
              , (MaterialButton) bindings[12]
              , (View) bindings[11]
              , (View) bindings[21]
              , (View) bindings[17]
              , (View) bindings[13]
              , (AppCompatEditText) bindings[4]
              , (AppCompatEditText) bindings[6]
              , (ShapeableImageView) bindings[1]
              , (MaterialButton) bindings[9]
              , (AppCompatImageView) bindings[19]
              , (AppCompatImageView) bindings[23]
              , (AppCompatImageView) bindings[16]
              , (View) bindings[8]
              , (AppCompatTextView) bindings[20]
              , (AppCompatTextView) bindings[24]
              , (AppCompatTextView) bindings[3]
              , (AppCompatTextView) bindings[15]
              , (AppCompatTextView) bindings[25]
              , (AppCompatTextView) bindings[2]
              , (View) bindings[18]
              , (View) bindings[22]
              );
        this.editProfileButton.setTag(null);
        this.instagramButton.setTag(null);
        this.nameEdit.setTag(null);
        this.signatureEdit.setTag(null);
        this.avatarView.setTag(null);
        // Slot 0 is the root layout, kept under the name mboundView7.
        this.mboundView7 = (ConstraintLayout) bindings[0];
        this.mboundView7.setTag(null);
        this.nameText.setTag(null);
        this.signatureText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (18 == variableId) {
            setViewModel((ProfileViewModel) variable);
            return true;
        }
        return false;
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelArtist((LiveData<Artist>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, a new value of the whole LiveData, sets bit 0x1. Returning true makes the
     * base class schedule a rebind.
     */
    private boolean onChangeViewModelArtist(LiveData<Artist> ViewModelArtist, int fieldId) {
        // 0 is the id for "all properties"
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(ProfileViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Reading the field once keeps the whole pass on one view model, even if setViewModel runs
        // meanwhile.
        ProfileViewModel ViewModel = mViewModel;
        String viewModelArtistInstagram = null;
        String artistGlideAvatar = null;
        boolean artistNotNull = false;
        String viewModelArtistSignature = null;
        String viewModelArtistFacebook = null;
        String viewModelArtistUserName = null;
        Artist viewModelArtistGetValue = null;
        LiveData<Artist> viewModelArtist = null;
        boolean facebookEnabled;
        boolean instagramEnabled;

        // Bits 0x1, 0x2 and 0x4 are the only ones ever stored in the field, so mask 0x7 covers
        // every reason to rebind.
        if ((dirtyFlags & 0x7L) != 0) {

                if (ViewModel != null) {
                    // read viewModel.artist
                    viewModelArtist = ViewModel.getArtist();
                }
                // Registering null drops the observer on a previous view model's LiveData, so its
                // later values no longer mark this binding dirty.
                updateLiveDataRegistration(0, viewModelArtist);

                if (viewModelArtist != null) {
                    // read viewModel.artist.getValue()
                    viewModelArtistGetValue = viewModelArtist.getValue();
                }

                // All five strings come from the same getValue() result, so they describe one
                // artist even if the LiveData changes during the pass.
                if (viewModelArtistGetValue != null) {
                    viewModelArtistInstagram = viewModelArtistGetValue.getInstagram();
                    artistGlideAvatar = viewModelArtistGetValue.getGlideAvatar();
                    viewModelArtistSignature = viewModelArtistGetValue.getSignature();
                    viewModelArtistFacebook = viewModelArtistGetValue.getFacebook();
                    viewModelArtistUserName = viewModelArtistGetValue.getUserName();
                }

                // read viewModel.artist.getValue() != null
                artistNotNull = (viewModelArtistGetValue) != (null);
                // Bits 0x8 to 0x40 are set only in the local snapshot, never in the field, and
                // steer the two enabled computations below. The artist-present case sets 0x10 and
                // 0x40.
                if (artistNotNull) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
        }
        // a null link counts as not empty
        facebookEnabled = ((dirtyFlags & 0x10L) != 0) ? !(viewModelArtistFacebook != null ? viewModelArtistFacebook.isEmpty() : false) : false;
        // Example: a facebook link of "" and an instagram link of "x" give facebookEnabled false
        // and instagramEnabled true. With no artist neither bit is set, so both stay false.
        instagramEnabled = ((dirtyFlags & 0x40L) != 0) ? !(viewModelArtistInstagram != null ? viewModelArtistInstagram.isEmpty() : false) : false;
        // Forces both values to false whenever the artist is absent. When no rebind bit is set,
        // the values are not applied anyway.
        if ((dirtyFlags & 0x7L) != 0) {
            facebookEnabled = artistNotNull ? facebookEnabled : false;
            instagramEnabled = artistNotNull ? instagramEnabled : false;
        }
        else {
            facebookEnabled = false;
            instagramEnabled = false;
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The two buttons take their enabled state from the values computed above:
            // editProfileButton from the facebook link and instagramButton from the instagram
            // link.
            this.editProfileButton.setEnabled(facebookEnabled);
            this.instagramButton.setEnabled(instagramEnabled);
            // The text setter skips views whose text already equals the new value, and a null
            // value leaves the view empty.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameEdit, viewModelArtistFacebook);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.signatureEdit, viewModelArtistInstagram);
            // The avatar string is null whenever the artist is null, and it is passed unchanged to
            // loadImageWithCache.
            ImageBindingsKt.loadImageWithCache(this.avatarView, artistGlideAvatar);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, viewModelArtistSignature);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.signatureText, viewModelArtistUserName);
        }
    }

    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.artist
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): initial binding
    flag mapping end*/
}
