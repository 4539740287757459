/*
 * Binds the sticker pack detail screen to a StickerPackageDetailViewModel. setViewModel(), or
 * setVariable() with id 18, stores the model and sets bit 0x4. The two LiveData it observes,
 * downloadState and stickerPack, report through onFieldChange() and set 0x1 or 0x2.
 * executeBindings() snapshots and clears the bits, then uses masks to choose which values to read
 * and which views to write: the check box, button states, pack image, counts and name. Four
 * IndexedClickListener instances, attached on the first pass, send clicks back through
 * onItemClick() to the model.
 */
package app.sticker.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;
import androidx.lifecycle.LiveData;

import androidx.lifecycle.ViewModelKt;

import app.sticker.detail.AddToWhatsappSuspend;
import app.sticker.ui.ImageBindingsKt;
import app.view.click.IndexedClickListener;
import com.rallevex.sticker.detail.StickerPackageDetailViewModel;
import com.rallevex.sticker.model.StickerPackageModel;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public class StickerPackageDetailBinding extends StickerPackageDetailBinding3 implements IndexedClickListener.OnItemClickCallback {
    /**
     * The id map covers slots 13 to 19 of the 20 passed to mapBindings.
     */
    public static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(2131296920, 13);
        VIEW_IDS.put(2131297009, 14);
        VIEW_IDS.put(2131296629, 15);
        VIEW_IDS.put(2131296637, 16);
        VIEW_IDS.put(2131296790, 17);
        VIEW_IDS.put(2131297018, 18);
        VIEW_IDS.put(2131296945, 19);
    }

    // dirty flags: 0x1 viewModel.downloadState, 0x2 viewModel.stickerPack, 0x4 viewModel, 0x8 first bind
    public long mDirtyFlags = -1L;
    /**
     * Each listener carries the source id that onItemClick() switches on, and mCallbackN is built
     * with id N.
     */
    public final View.OnClickListener mCallback3;
    public final View.OnClickListener mCallback1;
    public final View.OnClickListener mCallback4;
    public final View.OnClickListener mCallback2;

    public StickerPackageDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
         this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, null, VIEW_IDS));
    }

    private StickerPackageDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 local fields means ids 0 and 1, the same ids executeBindings() uses for the
        // downloadState and stickerPack registrations.
        super(bindingComponent, root, 2
            , (com.google.android.material.button.MaterialButton) bindings[11]
            , (com.google.android.material.button.MaterialButton) bindings[9]
            , (com.google.android.material.button.MaterialButton) bindings[8]
            , (com.google.android.material.button.MaterialButton) bindings[10]
            , (com.google.android.material.button.MaterialButton) bindings[12]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[2]
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (android.view.View) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[18]
            );
        this.firstButton.setTag(null);
        this.fourthButton.setTag(null);
        this.thirdButton.setTag(null);
        this.statusButton.setTag(null);
        this.sixthButton.setTag(null);
        this.checkBox.setTag(null);
        this.rootLayout.setTag(null);
        this.imageView2.setTag(null);
        this.secondButton.setTag(null);
        this.nameView.setTag(null);
        this.authorView.setTag(null);
        this.countView.setTag(null);
        this.dateView.setTag(null);
        // This keyed tag is separate from the plain tags cleared above, and it lets the root view
        // lead back to this binding.
        root.setTag(R.id.dataBinding, this);
        // listeners
        mCallback3 = new IndexedClickListener(this, 3);
        mCallback1 = new IndexedClickListener(this, 1);
        mCallback4 = new IndexedClickListener(this, 4);
        mCallback2 = new IndexedClickListener(this, 2);
        // Only the first-bind bit is set here. Every mask tested in executeBindings() (0xf, 0xd, 0xc, 0xe, 0x8)
        // includes 0x8, so the first pass takes every branch.
        synchronized(this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        // Reads the model once so every case acts on the same instance. With no model, a click
        // does nothing.
        StickerPackageDetailViewModel viewModel = this.mViewModel;
        switch (sourceId) {
            // In executeBindings(), source 1 is attached to secondButton, 2 to imageView2, 3 to
            // thirdButton and 4 to sixthButton.
            case 1:
                if (viewModel != null) {
                    viewModel.postStatus(4);
                }
                break;
            case 2:
                if (viewModel != null) {
                    viewModel.postStatus(49);
                }
                break;
            case 3:
                if (viewModel != null) {
                    // Source 3 does not go through postStatus. It launches an AddToWhatsappSuspend
                    // built from the view model in the view model's scope instead.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getDefault(), CoroutineStart.DEFAULT, (scope, continuation) -> new AddToWhatsappSuspend(viewModel).execute(continuation));
                }
                break;
            case 4:
                if (viewModel != null) {
                    viewModel.postStatus(13);
                }
                break;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets only 0x8, which every mask includes, so the next pass redoes every read,
            // registration and view write, including attaching the click listeners again.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // A value of any other type under id 18 makes the cast throw ClassCastException.
        if (18 == variableId) {
            setViewModel((StickerPackageDetailViewModel) variable);
            return true;
        }
        return false;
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

    /**
     * Local field 0 is downloadState and 1 is stickerPack, the same ids given to updateLiveDataRegistration in executeBindings(). Any
     * other id reports no change.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDownloadState((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelStickerPack((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }

    /**
     * Only fieldId 0 marks bit 0x1 and returns true. Any other fieldId returns false and leaves
     * the flags alone.
     */
    private boolean onChangeViewModelDownloadState(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelDownloadState, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Same rule as the downloadState handler, but a fieldId of 0 marks bit 0x2.
     */
    private boolean onChangeViewModelStickerPack(androidx.lifecycle.MutableLiveData ViewModelStickerPack, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(com.rallevex.sticker.detail.StickerPackageDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is in masks 0xd, 0xc and 0xe, so the next pass re-reads downloadState,
            // downloaded and stickerPack from the new model.
            mDirtyFlags |= 0x4L;
        }
        // 18 is the same id that setVariable() routes here.
        notifyPropertyChanged(18);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears under the lock, so a LiveData change that arrives mid-pass sets
            // its bit again and is handled by the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are written when the model or pack is null: false, 0 and null.
        boolean buttonCompactEnabled = false;
        boolean viewVisible = false;
        com.rallevex.sticker.detail.StickerPackageDetailViewModel viewModel = this.mViewModel;
        int viewModelStickerPackShowTimes = 0;
        java.lang.String viewModelStickerPackGlideAvatar = null;
        int viewModelStickerPackHot = 0;
        int viewModelStickerPackCollectTimes = 0;
        java.lang.String viewModelStickerPackNameNullNull = null;
        boolean viewModelDownloadStateUnboxed = false;

        if ((dirtyFlags & 0xfL) != 0) {
            // Example: downloadState emits alone, so dirtyFlags is 0x1. 0xd matches while 0xc and
            // 0xe don't, so only the check box is updated and the buttons, image and texts are
            // left as they are.
            if ((dirtyFlags & 0xdL) != 0) {
                LiveData<Boolean> viewModelDownloadState = null;
                if (viewModel != null) {
                    // read viewModel.downloadState
                    viewModelDownloadState = viewModel.getDownloadState();
                }
                // updateLiveDataRegistration still runs when there is no view model, with a null value under id 0.
                updateLiveDataRegistration(0, viewModelDownloadState);
                // read viewModel.downloadState.getValue()
                viewModelDownloadStateUnboxed = ViewDataBinding.safeUnbox(viewModelDownloadState != null ? viewModelDownloadState.getValue() : null);
            }
            // downloaded is read as a plain field, never passed to updateLiveDataRegistration, so only a new view model or
            // the first bind refreshes it. viewVisible is always its negation.
            if ((dirtyFlags & 0xcL) != 0) {
                if (viewModel != null) {
                    // read viewModel.downloaded
                    buttonCompactEnabled = viewModel.getDownloaded();
                }
                viewVisible = !buttonCompactEnabled;
            }
            if ((dirtyFlags & 0xeL) != 0) {
                LiveData viewModelStickerPack = null;
                if (viewModel != null) {
                    // read viewModel.stickerPack
                    viewModelStickerPack = viewModel.getStickerPack();
                }
                // Registering under id 1 brings a later stickerPack emission back through
                // onFieldChange(1, ...) as bit 0x2. A null LiveData leaves nothing observed under
                // that id.
                updateLiveDataRegistration(1, viewModelStickerPack);
                StickerPackageModel stickerPackageModel = null;
                if (viewModelStickerPack != null) {
                    // read viewModel.stickerPack.getValue()
                    stickerPackageModel = (StickerPackageModel) viewModelStickerPack.getValue();
                }
                // With no pack loaded, the counts stay 0 and the avatar and name stay null, and
                // the views below still receive those defaults.
                if (stickerPackageModel != null) {
                    viewModelStickerPackShowTimes = stickerPackageModel.getShowTimes();
                    viewModelStickerPackGlideAvatar = stickerPackageModel.getGlideAvatar();
                    viewModelStickerPackHot = stickerPackageModel.getHot();
                    viewModelStickerPackCollectTimes = stickerPackageModel.getCollectTimes();
                    viewModelStickerPackNameNullNull = stickerPackageModel.getName();
                }
            }
        }
        // Runs only on a new model or on the first pass. For example, downloaded true passes true
        // to setButtonCompact for firstButton and statusButton, and false to setViewVisible for
        // fourthButton and thirdButton.
        if ((dirtyFlags & 0xcL) != 0) {
            ImageBindingsKt.setButtonCompact(this.firstButton, buttonCompactEnabled);
            ImageBindingsKt.setViewVisible(this.fourthButton, viewVisible);
            ImageBindingsKt.setViewVisible(this.thirdButton, viewVisible);
            ImageBindingsKt.setButtonCompact(this.statusButton, buttonCompactEnabled);
        }
        // The listeners are fixed objects, so they only need attaching on the first pass or after
        // invalidateAll().
        if ((dirtyFlags & 0x8L) != 0) {
            this.thirdButton.setOnClickListener(mCallback3);
            this.sixthButton.setOnClickListener(mCallback4);
            this.imageView2.setOnClickListener(mCallback2);
            this.secondButton.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            CompoundButton checkBox = this.checkBox;
            // Skips setChecked when the box already shows the value.
            if (checkBox.isChecked() != viewModelDownloadStateUnboxed) {
                checkBox.setChecked(viewModelDownloadStateUnboxed);
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // The image, three counts and name all come from the same pack snapshot: hot goes to
            // nameView, collectTimes to authorView, showTimes to countView and the name to
            // dateView.
            ImageBindingsKt.loadImageWithCache(this.imageView2, viewModelStickerPackGlideAvatar);
            ImageBindingsKt.setCountText(this.nameView, viewModelStickerPackHot);
            ImageBindingsKt.setCountText(this.authorView, viewModelStickerPackCollectTimes);
            ImageBindingsKt.setCountText(this.countView, viewModelStickerPackShowTimes);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateView, viewModelStickerPackNameNullNull);
        }
    }
}
