/*
 * Abstract binding that keeps a layout's two icons, eight MaterialButtons, a ConstraintLayout, a
 * FrameLayout and two spacer views as final fields, plus an ApplicationInitializer slot. The
 * constructor copies each view argument into a field once. Subclasses supply the mapped views in
 * parameter order and implement setViewModel, which stores into mViewModel for getViewModel to
 * return.
 */
package app.sticker.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.setting.ApplicationInitializer;

public abstract class StickerBaseBinding extends ViewDataBinding {
    /**
     * Null until a subclass's setViewModel stores a value.
     */
    protected ApplicationInitializer mViewModel;
    public final androidx.appcompat.widget.AppCompatImageView icon;
    public final com.google.android.material.button.MaterialButton button1;
    public final com.google.android.material.button.MaterialButton button2;
    public final com.google.android.material.button.MaterialButton button3;
    public final com.google.android.material.button.MaterialButton button4;
    public final com.google.android.material.button.MaterialButton button5;
    public final com.google.android.material.button.MaterialButton button6;
    public final com.google.android.material.button.MaterialButton button7;
    public final com.google.android.material.button.MaterialButton button8;
    public final androidx.constraintlayout.widget.ConstraintLayout layout;
    public final android.widget.FrameLayout frame;
    public final androidx.appcompat.widget.AppCompatImageView icon2;
    public final View view1;
    public final View spacerTwo;

    /**
     * The eight button parameters share one type, so their order is the only thing tying each
     * argument to button1 through button8.
     */
    public StickerBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.AppCompatImageView icon
            , com.google.android.material.button.MaterialButton button1
            , com.google.android.material.button.MaterialButton button2
            , com.google.android.material.button.MaterialButton button3
            , com.google.android.material.button.MaterialButton button4
            , com.google.android.material.button.MaterialButton button5
            , com.google.android.material.button.MaterialButton button6
            , com.google.android.material.button.MaterialButton button7
            , com.google.android.material.button.MaterialButton button8
            , androidx.constraintlayout.widget.ConstraintLayout layout, android.widget.FrameLayout
            frame, androidx.appcompat.widget.AppCompatImageView icon2, View spacerOne, View spacerTwo
    ) {
        super(_bindingComponent, _root, _localFieldCount
        );
        this.icon = icon;
        this.button1 = button1;
        this.button2 = button2;
        this.button3 = button3;
        this.button4 = button4;
        this.button5 = button5;
        this.button6 = button6;
        this.button7 = button7;
        this.button8 = button8;
        this.layout = layout;
        this.frame = frame;
        this.icon2 = icon2;
        // The spacerOne argument is kept in the field named view1; there is no spacerOne field.
        this.view1 = spacerOne;
        this.spacerTwo = spacerTwo;
    }
    public abstract void setViewModel(ApplicationInitializer viewModel);

    /**
     * Returns the last stored initializer, or null.
     */
    public ApplicationInitializer getViewModel() {
        return mViewModel;
    }
}
