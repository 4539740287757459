/*
 * Binds the profile layout's input field to the signature of the artist held in a
 * ProfileViewModel's LiveData. setViewModel marks bit 0x2, a change in the observed LiveData
 * arrives through onFieldChange and marks bit 0x1, and invalidateAll or the constructor marks 0x4.
 * Any of these makes executeBindings re-read viewModel.artist, re-register it as local field 0 and
 * write its signature into inputEdit. The flag field is read and written only under the instance
 * lock.
 */
package app.sticker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;
import androidx.lifecycle.LiveData;

import com.rallevex.sticker.model.Artist;
import com.rallevex.sticker.profile.ProfileViewModel;
import androidx.databinding.DataBindingComponent;

public class ProfileBindingImpl extends BaseProfileBinding {

    /**
     * Maps each key to the slot of the bindings array that mapBindings fills with the matching
     * view; slots 2 to 5 are found this way, while slots 0 and 1 have no entry.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    public long dirtyFlags = -1;

    public final @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    static {
        viewsWithIds.put(2131296920, 2);
        viewsWithIds.put(2131296380, 3);
        viewsWithIds.put(2131296410, 4);
        viewsWithIds.put(2131296972, 5);
    }

    public ProfileBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, null, viewsWithIds));
    }

    private ProfileBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // One local field is reserved for the LiveData that executeBindings registers at index 0.
        // Slot 1 holds the input field and slot 0 the root ConstraintLayout.
        super(bindingComponent, view, 1
                , (com.google.android.material.button.MaterialButton) bindings[3],
                (com.google.android.material.button.MaterialButton) bindings[4],
                (androidx.appcompat.widget.AppCompatEditText) bindings[1],
                (android.view.View) bindings[2],
                (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        );
        this.inputEdit.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized(this) {
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (18 == variableId) {
            setViewModel((ProfileViewModel) variable);
            return true;
        }
        return false;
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
    public void setViewModel(@Nullable ProfileViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LiveData<Artist> viewModelArtist = null;
        Artist artistValue = null;
        ProfileViewModel viewModel = this.mViewModel;
        String artistValueSignature = null;

        if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    // read viewModel.artist
                    viewModelArtist = viewModel.getArtist();
                }
                // Runs even when viewModel is null, so passing null drops the observation of the
                // previous model's LiveData instead of leaving it registered.
                updateLiveDataRegistration(0, viewModelArtist);


                if (viewModelArtist != null) {
                    // read artist.getValue()
                    artistValue = viewModelArtist.getValue();
                }


                if (artistValue != null) {
                    // read artist.getValue().signature
                    artistValueSignature = artistValue.getSignature();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Each null step leaves the signature null. Example: when the artist LiveData holds no
            // value yet, getValue() returns null, so setText receives null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputEdit, artistValueSignature);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Only local field 0, the artist LiveData, is observed. A fieldId of 0 there marks bit
            // 0x1, and returning true asks ViewDataBinding to schedule a rebind.
            case 0 :
                // any change of viewModel.artist
                if (fieldId == 0) {
                    synchronized(this) {
                            dirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    /* flag mapping
        flag 0 (0x1L): viewModel.artist
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
