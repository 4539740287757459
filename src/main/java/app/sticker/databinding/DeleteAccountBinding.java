/*
 * Base binding for the delete-account screen. It keeps eight of the views passed to the
 * constructor as public final fields and holds the screen's view model and activity in protected
 * fields. The implementing class supplies setViewModel and setActivity, and getViewModel and
 * getActivity return whatever has been stored there, or null before that.
 */
package app.sticker.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.rallevex.sticker.my.DeleteAccountActivity;
import com.rallevex.sticker.my.DeleteAccountViewModel;

public abstract class DeleteAccountBinding extends ViewDataBinding {

    public final MaterialButton deleteButton;

    public final ConstraintLayout rootLayout;

    public final TextInputEditText passwordInput;

    public final AppCompatImageView backImage;

    public final RadioGroup reasonGroup;

    public final View divider;

    public final NestedScrollView scrollView;

    public final NestedScrollView contentScrollView;

    protected DeleteAccountViewModel mViewModel;

    /**
     * Null until the implementing class stores an activity; getActivity returns it unchanged.
     */
    protected DeleteAccountActivity mActivity;

    /**
     * Views are stored by parameter position, so a subclass must pass them in this order; the
     * count argument goes straight to ViewDataBinding.
     */
    public DeleteAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
        MaterialButton deleteButton, ConstraintLayout rootLayout, TextInputEditText passwordInput,
        AppCompatImageView backImage, RadioButton reasonButton1, RadioButton reasonButton2,
        RadioButton reasonButton3, RadioButton reasonButton4, RadioGroup reasonGroup,
        TextInputLayout textInput, View divider, NestedScrollView scrollView,
        NestedScrollView contentScrollView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.deleteButton = deleteButton;
        this.rootLayout = rootLayout;
        this.passwordInput = passwordInput;
        this.backImage = backImage;
        this.reasonGroup = reasonGroup;
        this.divider = divider;
        this.scrollView = scrollView;
        this.contentScrollView = contentScrollView;
    }

    public abstract void setViewModel(DeleteAccountViewModel viewModel);

    public abstract void setActivity(DeleteAccountActivity activity);

    public DeleteAccountActivity getActivity() {
        return mActivity;
    }

    public DeleteAccountViewModel getViewModel() {
        return mViewModel;
    }
}
