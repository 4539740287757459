/*
 * Binds a photo screen's buttons and message text to a PhotoViewModel. setViewModel sets bit 0x2,
 * a change of the view model's message LiveData sets bit 0x1 through onFieldChange, and the
 * constructor and invalidateAll set 0x4. executeBindings registers the current message LiveData in
 * observer slot 0 and shows its value on the confirm button. On the first pass only, it attaches
 * three IndexedClickListener instances, whose clicks come back to onItemClick with their index.
 * Clicks act on the view model set at click time and do nothing while it is null.
 */
package app.sticker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LiveData;

import app.sticker.background.ProgressViewModel;
import app.view.click.IndexedClickListener;
import androidx.databinding.DataBindingComponent;
import com.rallevex.sticker.R;
import com.google.android.material.button.MaterialButton;
import com.rallevex.sticker.photo.PhotoViewModel;

public class PhotoBinding extends PhotoFragmentBinding implements IndexedClickListener.OnItemClickCallback {

    /**
     * Maps view ids to slots 4, 5 and 6 of the bindings array. Slots 0 to 3 are views located by
     * their tags, and the constructor clears those tags.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(2131296920, 4);
        sViewsWithIds.put(2131296986, 5);
        sViewsWithIds.put(R.id.container, 6);
    }
    // listeners
    public final View.OnClickListener onClickListener3;
    public final View.OnClickListener onClickListener1;
    public final View.OnClickListener onClickListener2;

    public PhotoBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private PhotoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count 1 reserves observer slot 0 for the message LiveData.
        super(bindingComponent, root, 1, (MaterialButton) bindings[2], (MaterialButton) bindings[3],
                (FragmentContainerView) bindings[6], (ConstraintLayout) bindings[0], (AppCompatImageView) bindings[1],
                (View) bindings[4], (AppCompatTextView) bindings[5]);
        this.confirmButton.setTag(null);
        this.permissionButton.setTag(null);
        this.container.setTag(null);
        this.cancelButton.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Each listener carries the index that onItemClick switches on: 1 for cancel, 2 for
        // confirm and 3 for the permission button, as attached in executeBindings.
        this.onClickListener3 = new IndexedClickListener(this, 3);
        this.onClickListener1 = new IndexedClickListener(this, 1);
        this.onClickListener2 = new IndexedClickListener(this, 2);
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
            setViewModel((PhotoViewModel) variable);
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
                return onChangeViewModelMessage((LiveData<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-value change (fieldId 0) sets bit 0x1. Returning true tells the base class to
     * schedule a rebind.
     */
    private boolean onChangeViewModelMessage(LiveData<String> ViewModelMessage, int fieldId) {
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
    public void setViewModel(PhotoViewModel ViewModel) {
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
        String viewModelMessage = null;
        PhotoViewModel viewModel = this.mViewModel;
        LiveData<String> viewModelMessageLiveData = null;

        // Any of the three bits re-reads the message, because a new view model brings a new
        // LiveData to observe.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.message
                    viewModelMessageLiveData = viewModel.getMessage();
                }
                // Registering null when there is no view model drops the observer on any earlier
                // LiveData, so its later values no longer trigger rebinds here.
                updateLiveDataRegistration(0, viewModelMessageLiveData);

                if (viewModelMessageLiveData != null) {
                    // read viewModel.message.getValue()
                    viewModelMessage = viewModelMessageLiveData.getValue();
                }
        }
        // The listeners are fixed objects that read mViewModel when clicked. They are attached
        // only on the first pass and stay valid across view model changes.
        if ((dirtyFlags & 0x4L) != 0) {
            this.confirmButton.setOnClickListener(this.onClickListener2);
            this.permissionButton.setOnClickListener(this.onClickListener3);
            this.cancelButton.setOnClickListener(this.onClickListener1);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // For example, a message value of "Saved" becomes the confirm button's text. With no
            // view model or no value, the text is null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.confirmButton, viewModelMessage);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void onItemClick(int index, View view) {
        // Example: a tap on the confirm button arrives as index 2 and posts status 4, and a tap on
        // cancel posts 0. Cases 1 and 2 use the view model as a ProgressViewModel, which
        // PhotoViewModel must extend for this to compile.
        switch(index) {
            case 1: {
                // viewModel
                ProgressViewModel viewModel = this.mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.postStatus(((int) (0)));
                }
                break;
            }
            case 2: {
                // viewModel
                ProgressViewModel viewModel = this.mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.postStatus(((int) (4)));
                }
                break;
            }
            case 3: {
                // viewModel
                PhotoViewModel viewModel = this.mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.checkPermissions();
                }
                break;
            }
        }
    }
    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.message
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): initial binding
    flag mapping end*/
}
