/*
 * Binds the pack name and publisher of a sticker edit screen to two text fields in both
 * directions, and sends taps on the icon view to the view model. Setting a view model, or a new
 * value arriving from its pack LiveData, marks dirty bits. A scheduled executeBindings pass then
 * observes that LiveData, copies publisher and name into the fields, and on the first or an
 * invalidated pass attaches the inverse listeners and the icon click listener. Text typed into
 * either field flows back through those listeners into the current pack object. mDirtyFlags is
 * only touched under this object's lock.
 */
package app.sticker.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.HorizontalScrollView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import com.rallevex.sticker.R;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.sticker.background.ProgressViewModel;
import app.view.click.IndexedClickListener;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;
import com.rallevex.sticker.edit.packedit.StickerEditViewModel;
import com.rallevex.sticker.model.StickerPackageModel;

public class StickerEditBinding2 extends StickerEditBinding implements IndexedClickListener.OnItemClickCallback {

    public static final SparseIntArray sViewsWithIds;
    static {
        SparseIntArray _sparseIntArray = new SparseIntArray();
        sViewsWithIds = _sparseIntArray;
        // Slots 4 to 16 come from these ids. Slots 0 to 3 hold the root, icon, name field and
        // author field, which mapBindings finds by their binding tags.
        _sparseIntArray.put(R.id.viewport, 4);
        sViewsWithIds.put(R.id.btn_save, 5);
        sViewsWithIds.put(R.id.pick_platform_btn, 6);
        sViewsWithIds.put(R.id.pick_others_btn, 7);
        sViewsWithIds.put(R.id.selected_title_chip, 8);
        sViewsWithIds.put(R.id.chip_group, 9);
        sViewsWithIds.put(R.id.custom_tag_edit, 10);
        sViewsWithIds.put(R.id.recycler_view, 11);
        sViewsWithIds.put(R.id.tag_view, 12);
        sViewsWithIds.put(R.id.tag_title_chip, 13);
        sViewsWithIds.put(R.id.add_tag_edit, 14);
        sViewsWithIds.put(R.id.custom_tag_group, 15);
        sViewsWithIds.put(R.id.tag_scroll, 16);
    }
    // listeners
    public final View.OnClickListener mCallback1;
    // Inverse Binding Event Handlers
    public androidx.databinding.InverseBindingListener publisherWatcher = new androidx.databinding.InverseBindingListener() {
        // Copies the value from editStickerAuthor into the publisher of the current pack. If the
        // view model, the LiveData or its value is null, the edit is dropped.
        @Override
        public void onChange() {
            // Inverse of viewModel.pack.publisher
            String viewModelPackPublisher = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editStickerAuthor);
            // viewModel
            StickerEditViewModel viewModel = StickerEditBinding2.this.mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.pack
            LiveData<StickerPackageModel> viewModelPack = null;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelPack = viewModel.getPackLiveData();
                // viewModel.pack != null
                boolean viewModelPackJavaLangObjectNull = false;
                // viewModel.pack.getValue()
                StickerPackageModel viewModelPackValue = null;

                viewModelPackJavaLangObjectNull = (viewModelPack) != (null);
                if (viewModelPackJavaLangObjectNull) {

                    viewModelPackValue = viewModelPack.getValue();
                    // viewModel.pack.getValue() != null
                    boolean viewModelPackValueJavaLangObjectNull = false;

                    viewModelPackValueJavaLangObjectNull = (viewModelPackValue) != (null);
                    if (viewModelPackValueJavaLangObjectNull) {

                        // The text goes straight into the current pack object through its setter.
                        // This listener itself sets no new value on the LiveData.
                        viewModelPackValue.setPublisher(viewModelPackPublisher);
                    }
                }
            }
        }
    };
    public androidx.databinding.InverseBindingListener nameWatcher = new androidx.databinding.InverseBindingListener() {
        // Works like publisherWatcher, but for editStickerName and the pack name.
        @Override
        public void onChange() {
            // Inverse of viewModel.pack.name
            String viewModelPackName = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editStickerName);
            // viewModel
            StickerEditViewModel viewModel = StickerEditBinding2.this.mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.pack
            LiveData<StickerPackageModel> viewModelPack = null;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelPack = viewModel.getPackLiveData();
                // viewModel.pack != null
                boolean viewModelPackJavaLangObjectNull = false;
                // viewModel.pack.getValue()
                StickerPackageModel viewModelPackValue = null;

                viewModelPackJavaLangObjectNull = (viewModelPack) != (null);
                if (viewModelPackJavaLangObjectNull) {

                    viewModelPackValue = viewModelPack.getValue();
                    // viewModel.pack.getValue() != null
                    boolean viewModelPackValueJavaLangObjectNull = false;

                    viewModelPackValueJavaLangObjectNull = (viewModelPackValue) != (null);
                    if (viewModelPackValueJavaLangObjectNull) {

                        viewModelPackValue.setName(viewModelPackName);
                    }
                }
            }
        }
    };
    // Structure for variable state information.
    public long mDirtyFlags = -1;

    public StickerEditBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Seventeen slots cover the four tagged views plus the thirteen ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, null, sViewsWithIds));
    }
    private StickerEditBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, slot 0, is reserved for observing viewModel.pack.
        super(bindingComponent, root, 1
            , (MaterialButton) bindings[5]
            , (ChipGroup) bindings[9]
            , (ConstraintLayout) bindings[0]
            , (AppCompatEditText) bindings[3]
            , (AppCompatEditText) bindings[2]
            , (AppCompatEditText) bindings[10]
            , (HorizontalScrollView) bindings[8]
            , (AppCompatImageView) bindings[1]
            , (ChipGroup) bindings[15]
            , (Layer) bindings[16]
            , (HorizontalScrollView) bindings[14]
            , (RecyclerView) bindings[11]
            , (View) bindings[4]
            , (AppCompatTextView) bindings[13]
            , (AppCompatTextView) bindings[7]
            , (View) bindings[6]
            , (View) bindings[12]
            );
        // These four views were found through their binding tags. Clearing the tags frees them for
        // other use once mapping is done.
        this.rootLayout.setTag(null);
        this.editStickerAuthor.setTag(null);
        this.editStickerName.setTag(null);
        this.iconView.setTag(null);
        // Storing this binding on the root under the dataBinding key lets a later lookup on that
        // view return this instance.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // listeners
        mCallback1 = new IndexedClickListener(this, 1);
        synchronized(this) {
                // Bit 0x4 is the full-pass bit. Only that bit installs the text watchers and the
                // icon click listener, and it is set only here and in invalidateAll.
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
        // Id 18 is the same id setViewModel reports through notifyPropertyChanged. Any other id
        // returns false.
        if (18 == variableId) {
            setViewModel((StickerEditViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(StickerEditViewModel ViewModel) {
        // Bit 0x2 marks a new view model. The next executeBindings pass rereads its pack LiveData
        // and moves the observer onto it.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // only viewModel.pack is observed
        if (localFieldId != 0) {
            return false;
        }
        // fieldId 0 arrives when the observed LiveData emits. It sets bit 0x1 so the next pass
        // rereads publisher and name. Returning false for other ids means the base class schedules
        // no rebind for them.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags in one locked step means a change that lands during the
        // pass sets fresh bits and gets its own pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        StickerEditViewModel viewModel = this.mViewModel;
        // viewModel.pack
        LiveData<StickerPackageModel> viewModelPack = null;
        // viewModel.pack.getValue()
        StickerPackageModel viewModelPackValue = null;
        // viewModel.pack.getValue().publisher
        String viewModelPackValuePublisher = null;
        // viewModel.pack.getValue().name
        String viewModelPackValuePublisher1 = null;

        // Any of bits 0x1, 0x2 or 0x4 triggers a reread. Example: the LiveData emits, dirtyFlags
        // becomes 0x1, and 0x1 & 0x7 is nonzero, so both strings are reread and pushed into the
        // fields. The 0x4 block below is skipped in that case.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {

                    viewModelPack = viewModel.getPackLiveData();
                }

            // This runs even when viewModelPack is null. Registering null drops the observer on
            // any earlier LiveData, so a cleared or replaced view model stops feeding this
            // binding.
            updateLiveDataRegistration(0, viewModelPack);

                if (viewModelPack != null) {

                    viewModelPackValue = viewModelPack.getValue();
                }

                // When the view model, the LiveData or its value is null, both strings stay null
                // and the fields below receive null text.
                if (viewModelPackValue != null) {

                    // read viewModel.pack.getValue().publisher
                    viewModelPackValuePublisher = viewModelPackValue.getPublisher();
                    // read viewModel.pack.getValue().name
                    viewModelPackValuePublisher1 = viewModelPackValue.getName();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // TextViewBindingAdapter.setText leaves a view alone when its text already matches.
            // Echoing back a value the inverse listeners just wrote therefore does not disturb the
            // field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editStickerAuthor, viewModelPackValuePublisher);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editStickerName, viewModelPackValuePublisher1);
        }
        // Listeners are attached only on the 0x4 pass. A view model swap (0x2) or a pack emission
        // (0x1) does not attach them again.
        if ((dirtyFlags & 0x4L) != 0) {

            // Null before, on and after hooks leave only the inverse listener, which fires on each
            // text change and copies the text into the pack.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editStickerAuthor, null, null, null, publisherWatcher);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editStickerName, null, null, null, nameWatcher);
            // mCallback1 was built with this binding as its item callback and index 1, so taps on
            // the icon reach onItemClick here.
            this.iconView.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int position, View v) {
        // The view model is used through its ProgressViewModel type, and a tap posts status 0.
        // With no view model set, the tap does nothing.
        ProgressViewModel events = mViewModel;
        boolean eventsJavaLangObjectNull = false;
        eventsJavaLangObjectNull = (events) != (null);
        if (eventsJavaLangObjectNull) {
            events.postStatus(0);
        }
    }
}
