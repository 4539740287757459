/*
 * Connects a CustomStickerDetailViewModel to the pack detail screen. It shows or compacts action
 * buttons from isPack, fills the title and subtitle from the pack in the view model's LiveData,
 * and routes six button clicks back to the view model. Three dirty bits drive each pass: 0x1 when
 * the observed LiveData changes, 0x2 when a new view model is set, and 0x4 for the first pass or
 * invalidateAll. executeBindings reads and clears the bits under the lock, then recomputes only
 * what those bits touch.
 */
package app.sticker.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.rallevex.sticker.detail.customdetail.CustomStickerDetailViewModel;
import com.rallevex.sticker.model.StickerPackageModel;

import app.sticker.ui.ImageBindingsKt;
import app.sticker.customdetail.actions.AddToWhatsappCoroutineKt;
import app.sticker.customdetail.actions.EditPackJob;
import app.view.click.IndexedClickListener;

import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public class CustomStickerDetailBindingImpl extends CustomStickerDetailBinding implements IndexedClickListener.OnItemClickCallback  {

    /**
     * Places two more views into slots 12 and 13 of the fourteen-slot array; neither is bound to
     * data below.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(2131296920, 12);
        sViewsWithIds.put(2131296790, 13);
    }
    // views
    public final ConstraintLayout mboundView0;
    /**
     * Each click listener is built once in the constructor with its own index and attached in the
     * first pass. The index is the sourceId that onItemClick switches on.
     */
    public final android.view.View.OnClickListener mCallback1;
    public final android.view.View.OnClickListener mCallback4;
    public final android.view.View.OnClickListener mCallback2;
    public final android.view.View.OnClickListener mCallback5;
    public final android.view.View.OnClickListener mCallback3;
    public final android.view.View.OnClickListener mCallback6;

    public CustomStickerDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }
    private CustomStickerDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1: slot 0 is viewModel.packLiveData, which onFieldChange() handles.
        super(bindingComponent, root, 1
            , (MaterialButton) bindings[10]
            , (MaterialButton) bindings[8]
            , (MaterialButton) bindings[7]
            , (MaterialButton) bindings[9]
            , (MaterialButton) bindings[4]
            , (MaterialButton) bindings[3]
            , (MaterialButton) bindings[11]
            , (AppCompatImageView) bindings[1]
            , (AppCompatImageView) bindings[2]
            , (RecyclerView) bindings[13]
            , (View) bindings[12]
            , (AppCompatTextView) bindings[6]
            , (AppCompatTextView) bindings[5]
            );
        this.addButton.setTag(null);
        this.shareButton.setTag(null);
        this.editButton.setTag(null);
        this.deleteButton.setTag(null);
        this.saveButton.setTag(null);
        this.previewButton.setTag(null);
        this.storeButton.setTag(null);
        this.iconLeft.setTag(null);
        this.iconRight.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // listeners
        mCallback6 = new IndexedClickListener(this, 6);
        mCallback3 = new IndexedClickListener(this, 3);
        mCallback1 = new IndexedClickListener(this, 1);
        mCallback5 = new IndexedClickListener(this, 5);
        mCallback4 = new IndexedClickListener(this, 4);
        mCallback2 = new IndexedClickListener(this, 2);
        synchronized(this) {
                // 0x4 alone still passes the 0x7 and 0x6 tests, so the first pass reads the view
                // model, registers the LiveData and sets every text, visibility and listener.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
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

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // 18 is the same id that setViewModel reports through notifyPropertyChanged; every other
        // id is rejected.
        if (18 == variableId) {
            setViewModel((CustomStickerDetailViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(CustomStickerDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 makes the next pass re-read isPack and the pack. Listeners are reattached only
            // if 0x4 is still pending from the first pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Slot 0 is the only observed field, registered by updateLiveDataRegistration in
        // executeBindings.
        if (localFieldId != 0) {
            return false;
        }
        androidx.lifecycle.MediatorLiveData viewModelPackLiveData = (androidx.lifecycle.MediatorLiveData) object;
        // Only field id 0 marks the pack flag. Returning true tells the base class a rebind is
        // needed, while false leaves the flags untouched.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    changed = true;
            }
        }
        return changed;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        StickerPackageModel viewModelPack = null;
        CustomStickerDetailViewModel viewModel = mViewModel;
        LiveData<StickerPackageModel> viewModelPackLiveData = null;
        java.lang.String viewModelPackPublisher = null;
        java.lang.String viewModelPackName = null;
        boolean viewModelIsPack = false;
        boolean viewModelIsNotPack = false;

        // Example: a LiveData change alone sets 0x1, which passes 0x7 but fails 0x6. isPack is not
        // re-read and the buttons keep their state, while the title and subtitle refresh.
        if ((dirtyFlags & 0x7L) != 0) {
                if ((dirtyFlags & 0x6L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isPack
                        viewModelIsPack = viewModel.isPack();
                    }
                    // With a null view model, isPack stays false, so viewModelIsNotPack is true
                    // and the share and edit buttons are passed true.
                    viewModelIsNotPack = !viewModelIsPack;
                }

                if (viewModel != null) {
                    // read viewModel.packLiveData
                    viewModelPackLiveData = viewModel.getPackInner();
                }
            // Runs even when the view model is null. Registering null detaches slot 0 from any
            // LiveData observed before, so a replaced view model's pack no longer triggers passes.
            updateLiveDataRegistration(0, viewModelPackLiveData);

                if (viewModelPackLiveData != null) {
                    // read viewModel.packLiveData's current value
                    viewModelPack = (StickerPackageModel) viewModelPackLiveData.getValue();
                }

                if (viewModelPack != null) {
                    // read viewModel.packLiveData's value.publisher
                    viewModelPackPublisher = viewModelPack.getPublisher();
                    // read viewModel.packLiveData's value.name
                    viewModelPackName = viewModelPack.getName();
                }
        }
        // addButton and deleteButton follow isPack while shareButton and editButton follow its
        // negation, so the two pairs always get opposite values.
        if ((dirtyFlags & 0x6L) != 0) {
            ImageBindingsKt.setViewVisible(this.addButton, viewModelIsPack);
            ImageBindingsKt.setButtonCompact(this.shareButton, viewModelIsNotPack);
            ImageBindingsKt.setButtonCompact(this.editButton, viewModelIsNotPack);
            ImageBindingsKt.setViewVisible(this.deleteButton, viewModelIsPack);
        }
        // Listeners are attached only on a 0x4 pass; addButton, shareButton and deleteButton get
        // none here.
        if ((dirtyFlags & 0x4L) != 0) {
            this.editButton.setOnClickListener(mCallback5);
            this.saveButton.setOnClickListener(mCallback4);
            this.previewButton.setOnClickListener(mCallback3);
            this.storeButton.setOnClickListener(mCallback6);
            this.iconLeft.setOnClickListener(mCallback1);
            this.iconRight.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            TextView titleView = this.titleText;
            // the title stays unchanged while no publisher is known
            if (viewModelPackPublisher != null) {
                // The publisher is passed as the format argument of the string resource.
                titleView.setText(titleView.getContext().getString(2131886398, viewModelPackPublisher));
            }
            // Unlike the title, the subtitle is set on every qualifying pass, even when the name
            // is null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, viewModelPackName);
        }
    }

    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        CustomStickerDetailViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // Every case checks the view model first, so a click before setViewModel, or after setting
        // null, does nothing.
        switch(sourceId) {
            // Index 1 comes from iconLeft.
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.postStatus(0);
                }
                break;
            }
            // Index 2 comes from iconRight.
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.postStatus(28);
                }
                break;
            }
            // Index 3 comes from previewButton. addToWhatsapp runs as a coroutine on the default
            // dispatcher inside the view model's scope, so it is cancelled along with that scope.
            case 3: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getDefault(), CoroutineStart.DEFAULT, (scope, continuation) -> AddToWhatsappCoroutineKt.addToWhatsapp(viewModel, continuation));
                }
                break;
            }
            // Index 4 comes from saveButton and calls copyLink directly on the thread delivering
            // the click.
            case 4: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.copyLink();
                }
                break;
            }
            // Index 5 comes from editButton. An EditPackJob is created per click and invoked in
            // its own coroutine, so repeated clicks start separate jobs.
            case 5: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getDefault(), CoroutineStart.DEFAULT, (scope, continuation) -> new EditPackJob(viewModel).invoke(continuation));
                }
                break;
            }
            // Index 6 comes from storeButton.
            case 6: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.postStatus(13);
                }
                break;
            }
            default:
                break;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.packLiveData
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
