/*
 * Binds the email login form to an EmailLoginViewModel both ways. Three LiveData values are
 * observed as local fields 0 to 2: countdownText fills the login button's label, countdownEnabled
 * turns the button on or off, and emailInput fills the edit text. Edits in the text field flow
 * back through an inverse listener into emailInput. Each change callback or setter sets one dirty
 * bit, and executeBindings() takes the bits and updates only the views whose mask includes them.
 */
package app.sticker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;
import androidx.lifecycle.LiveData;

import com.google.android.material.button.MaterialButton;
import com.rallevex.sticker.login.email.EmailLoginViewModel;

public class EmailLoginBindingImpl extends EmailLoginBinding  {

    /**
     * Maps three layout ids to slots 3 to 5, for views with ids but no bound expression.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296920, 3);
        sViewsWithIds.put(2131296615, 4);
        sViewsWithIds.put(2131297010, 5);
    }
    // writes the edited text back into viewModel.emailInput
    public androidx.databinding.InverseBindingListener emailInputTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the field's current text; it is written only when both the view model and its
            // emailInput LiveData are present, and is dropped otherwise.
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(emailInput);
            boolean viewModelJavaLangObjectNull = false;
            boolean viewModelEmailInputJavaLangObjectNull = false;
            EmailLoginViewModel viewModel = EmailLoginBindingImpl.this.mViewModel;
            androidx.lifecycle.MutableLiveData<String> viewModelEmailInput = null;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelEmailInput = viewModel.getEmailInput();

                viewModelEmailInputJavaLangObjectNull = (viewModelEmailInput) != (null);
                if (viewModelEmailInputJavaLangObjectNull) {
                    // Setting the value notifies the observer under local id 1, which sets bit 0x2
                    // and leads to a rebind that writes the same text back through
                    // TextViewBindingAdapter.setText.
                    viewModelEmailInput.setValue(callbackArg_0);
                }
            }
        }
    };

    public EmailLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Six slots cover indexes 0 to 5 read by the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private EmailLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 local fields, matching the three cases in onFieldChange and the ids 0 to 2 used in executeBindings().
        super(bindingComponent, root, 3
            , (MaterialButton) bindings[2]
            , (ConstraintLayout) bindings[0]
            , (AppCompatEditText) bindings[1]
            , (AppCompatImageView) bindings[4]
            , (View) bindings[3]
            , (View) bindings[5]
            );
        // The bound views' tags are cleared after mapping; the root keeps this binding under the
        // data-binding tag id.
        this.loginButton.setTag(null);
        this.loginContainer.setTag(null);
        this.emailInput.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Bit 0x10 alone is in every mask in executeBindings(), so the first pass fills all values
        // and attaches the text watcher.
        synchronized(this) {
                mDirtyFlags = 0x10L;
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
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Only variable id 18 is accepted, and it is cast to EmailLoginViewModel without a check.
        if (18 == variableId) {
            setViewModel((EmailLoginViewModel) variable);
            return true;
        }
        return false;
    }

    /**
     * Each case id must match the id paired with that LiveData in executeBindings(). The object is cast to that
     * field's type without a check.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean returnVal = false;
        switch (localFieldId) {
            case 0 : {
                returnVal = onChangeViewModelCountdownText((LiveData<String>)object, fieldId);
                break;
            }
            case 1 : {
                returnVal = onChangeViewModelEmailInput((androidx.lifecycle.MutableLiveData<String>)object, fieldId);
                break;
            }
            case 2 : {
                returnVal = onChangeViewModelCountdownEnabled((LiveData<Boolean>)object, fieldId);
                break;
            }
        }
        return returnVal;
    }
    /**
     * For fieldId 0, the LiveData's own value change, this sets bit 0x1; any other fieldId is
     * ignored and reports false.
     */
    private boolean onChangeViewModelCountdownText(LiveData<String> ViewModelCountdownText, int fieldId) {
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
    private boolean onChangeViewModelEmailInput(androidx.lifecycle.MutableLiveData<String> ViewModelEmailInput, int fieldId) {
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
    private boolean onChangeViewModelCountdownEnabled(LiveData<Boolean> ViewModelCountdownEnabled, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(EmailLoginViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is in all three field masks, so a new view model re-reads and re-registers
            // all three LiveData values.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        LiveData<String> viewModelCountdownText = null;
        String viewModelCountdownTextGetValue = null;
        androidx.lifecycle.MutableLiveData<String> viewModelEmailInput = null;
        LiveData<Boolean> viewModelCountdownEnabled = null;
        String viewModelEmailInputGetValue = null;
        boolean viewModelCountdownEnabledGetValue = false;

        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        EmailLoginViewModel viewModel = this.mViewModel;
        // 0x1f is the union of all five bits, so nothing is re-read when no bit is set.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is countdownText, view model and initial bind. For example, a countdown tick
            // sets 0x1, which matches this mask and redoes only the label.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        viewModelCountdownText = viewModel.getCountdownText();
                    }
                    else {
                        viewModelCountdownText = null;
                    }

                    updateLiveDataRegistration(0, viewModelCountdownText);


                    if (viewModelCountdownText != null) {
                        viewModelCountdownTextGetValue = viewModelCountdownText.getValue();
                    }
            }
            // 0x1a is emailInput, view model and initial bind.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        viewModelEmailInput = viewModel.getEmailInput();
                    }
                    else {
                        viewModelEmailInput = null;
                    }

                    updateLiveDataRegistration(1, viewModelEmailInput);


                    if (viewModelEmailInput != null) {
                        viewModelEmailInputGetValue = viewModelEmailInput.getValue();
                    }
            }
            // 0x1c is countdownEnabled, view model and initial bind.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        viewModelCountdownEnabled = viewModel.getCountdownEnabled();
                    }
                    else {
                        viewModelCountdownEnabled = null;
                    }

                    updateLiveDataRegistration(2, viewModelCountdownEnabled);


                    // A missing view model or LiveData passes null to safeUnbox.
                    viewModelCountdownEnabledGetValue = ViewDataBinding.safeUnbox(viewModelCountdownEnabled != null ? viewModelCountdownEnabled.getValue() : null);
            }
        }
        // With no view model or no value the button is disabled, since safeUnbox gives false.
        if ((dirtyFlags & 0x1cL) != 0) {
            this.loginButton.setEnabled(viewModelCountdownEnabledGetValue);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.loginButton, viewModelCountdownTextGetValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailInput, viewModelEmailInputGetValue);
        }
        // The text watcher is attached only on the initial bind or after invalidateAll(); a new
        // view model alone does not reattach it.
        if ((dirtyFlags & 0x10L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.emailInput, null, null, null, emailInputTextAttrChanged);
        }
    }
    // bits: 0x1 countdownText, 0x2 emailInput, 0x4 countdownEnabled, 0x8 viewModel, 0x10 initial full bind
    public long mDirtyFlags = 0xffffffffffffffffL;
}
