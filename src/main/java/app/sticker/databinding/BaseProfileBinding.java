/*
 * Abstract binding for a profile layout that exposes five views as final fields and holds one
 * bindable ProfileViewModel. A subclass fills the fields through the constructor and implements
 * setViewModel to store the model and refresh its views. getViewModel returns whatever was stored
 * last, possibly null.
 */
package app.sticker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.rallevex.sticker.profile.ProfileViewModel;

public abstract class BaseProfileBinding extends ViewDataBinding {

    @NonNull
    public final MaterialButton primaryButton;

    @NonNull
    public final MaterialButton secondaryButton;

    @NonNull
    public final AppCompatEditText inputEdit;

    @NonNull
    public final View divider;

    @NonNull
    public final AppCompatTextView titleText;

    @Bindable
    protected ProfileViewModel mViewModel;

    /**
     * Arguments are stored in the order they arrive, so a subclass must pass the views in exactly
     * this order: primary button, secondary button, input, divider, title.
     */
    public BaseProfileBinding(Object bindingComponent, View root, int localFieldCount, MaterialButton primaryButton, MaterialButton secondaryButton, AppCompatEditText inputEdit, View divider, AppCompatTextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.inputEdit = inputEdit;
        this.divider = divider;
        this.titleText = titleText;
    }

    public abstract void setViewModel(@Nullable ProfileViewModel viewModel);

    @Nullable
    public ProfileViewModel getViewModel() {
        return mViewModel;
    }

}
