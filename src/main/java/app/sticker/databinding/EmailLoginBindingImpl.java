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

/**
 * Binds the email login form to EmailLoginViewModel. It observes countdownText, emailInput and
 * countdownEnabled as local fields 0, 1 and 2.
 */
public class EmailLoginBindingImpl extends EmailLoginBinding  {

    /**
     * Slots 3, 4 and 5 are divider, iconImage and progressOverlay in the constructor casts.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296920, 3);
        sViewsWithIds.put(2131296615, 4);
        sViewsWithIds.put(2131297010, 5);
    }
    // writes the edited text back into viewModel.emailInput
    public d.m.f_2 emailInputTextAttrChanged = new d.m.f_2() {
        @Override
        public void a() {
            String callbackArg_0 = e.a.b.a.a.K(emailInput);
            boolean viewModelJavaLangObjectNull = false;
            boolean viewModelEmailInputJavaLangObjectNull = false;
            EmailLoginViewModel viewModel = EmailLoginBindingImpl.this.viewModel;
            d.r.d0<String> viewModelEmailInput = null;

            // If viewModel or its emailInput is null, the edited text is dropped without error.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelEmailInput = viewModel.emailInput;

                viewModelEmailInputJavaLangObjectNull = (viewModelEmailInput) != (null);
                if (viewModelEmailInputJavaLangObjectNull) {
                    viewModelEmailInput.m(callbackArg_0);
                }
            }
        }
    };

    public EmailLoginBindingImpl(d.m.d_2 bindingComponent, View root) {
        // 6 is the slot count, covering indices 0 through 5.
        this(bindingComponent, root, ViewDataBinding.i(bindingComponent, root, 6, sViewsWithIds));
    }
    private EmailLoginBindingImpl(d.m.d_2 bindingComponent, View root, Object[] bindings) {
        // 3 local fields, matching the three cases in j and the ids 0 to 2 used in c().
        super(bindingComponent, root, 3
            , (MaterialButton) bindings[2]
            , (ConstraintLayout) bindings[0]
            , (AppCompatEditText) bindings[1]
            , (AppCompatImageView) bindings[4]
            , (View) bindings[3]
            , (View) bindings[5]
            );
        this.loginButton.setTag(null);
        this.loginContainer.setTag(null);
        this.emailInput.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Only the initial bit 0x10 is set. No setter raises that bit, so the step it gates runs
        // only on this first pass.
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        m();
    }

    @Override
    public boolean f() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Each case id must match the id paired with that LiveData in c(). The object is cast to that
     * field's type without a check.
     */
    @Override
    public boolean j(int localFieldId, Object object, int fieldId) {
        boolean returnVal = false;
        switch (localFieldId) {
            case 0 : {
                returnVal = onChangeViewModelCountdownText((LiveData<String>)object, fieldId);
                break;
            }
            case 1 : {
                returnVal = onChangeViewModelEmailInput((d.r.d0<String>)object, fieldId);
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
     * Only property id 0 counts as a change. The same holds for the two handlers below.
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
    private boolean onChangeViewModelEmailInput(d.r.d0<String> ViewModelEmailInput, int fieldId) {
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

    /**
     * Sets bit 0x8, which is in all three masks, so a new view model re-reads every field.
     */
    @Override
    public void setViewModel(EmailLoginViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        b(18);
        super.m();
    }

    /**
     * All three values are read before any view is touched. Each view write uses the same mask as
     * its read.
     */
    @Override
    public void c() {
        long dirtyFlags = 0;
        LiveData<String> viewModelCountdownText = null;
        String viewModelCountdownTextGetValue = null;
        d.r.d0<String> viewModelEmailInput = null;
        LiveData<Boolean> viewModelCountdownEnabled = null;
        String viewModelEmailInputGetValue = null;
        boolean viewModelCountdownEnabledGetValue = false;

        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        EmailLoginViewModel viewModel = this.viewModel;
        // 0x1f covers all five bits, so any change enters this block.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is 0x1 | 0x8 | 0x10, meaning countdownText, the view model or the initial bind.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        viewModelCountdownText = viewModel.countdownText;
                    }
                    else {
                        viewModelCountdownText = null;
                    }

                    // With a null view model, null is passed under id 0 and the text value stays
                    // null.
                    q(0, viewModelCountdownText);


                    if (viewModelCountdownText != null) {
                        viewModelCountdownTextGetValue = viewModelCountdownText.d();
                    }
            }
            // 0x1a is 0x2 | 0x8 | 0x10, meaning emailInput, the view model or the initial bind.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        viewModelEmailInput = viewModel.emailInput;
                    }
                    else {
                        viewModelEmailInput = null;
                    }

                    q(1, viewModelEmailInput);


                    if (viewModelEmailInput != null) {
                        viewModelEmailInputGetValue = viewModelEmailInput.d();
                    }
            }
            // 0x1c is 0x4 | 0x8 | 0x10, meaning countdownEnabled, the view model or the initial
            // bind.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        viewModelCountdownEnabled = viewModel.countdownEnabled;
                    }
                    else {
                        viewModelCountdownEnabled = null;
                    }

                    q(2, viewModelCountdownEnabled);


                    // A missing view model or LiveData passes null to o.
                    viewModelCountdownEnabledGetValue = ViewDataBinding.o(viewModelCountdownEnabled != null ? viewModelCountdownEnabled.d() : null);
            }
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            this.loginButton.setEnabled(viewModelCountdownEnabledGetValue);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            e.a.b.a.a.k0(this.loginButton, viewModelCountdownTextGetValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            e.a.b.a.a.k0(this.emailInput, viewModelEmailInputGetValue);
        }
        // Only the initial-bind bit gates this, so emailInputTextAttrChanged is handed over once,
        // not on every change.
        if ((dirtyFlags & 0x10L) != 0) {
            e.a.b.a.a.m0(this.emailInput, null, null, null, emailInputTextAttrChanged);
        }
    }
    // bits: 0x1 countdownText, 0x2 emailInput, 0x4 countdownEnabled, 0x8 viewModel, 0x10 initial full bind
    public long mDirtyFlags = 0xffffffffffffffffL;
}
