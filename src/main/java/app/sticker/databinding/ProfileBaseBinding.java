/*
 * Abstract binding that keeps the profile layout's views as public final fields and holds a
 * ProfileViewModel for subclasses. The constructor copies the views it is given into the fields
 * with the same names, so callers can reach the buttons, edit fields, texts, dividers and spacers
 * directly. setViewModel is abstract: the subclass stores into mViewModel, which getViewModel
 * returns and which stays null until set.
 */
package app.sticker.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.rallevex.sticker.profile.ProfileViewModel;

public abstract class ProfileBaseBinding extends ViewDataBinding {
    /**
     * Protected so the subclass setter can assign it. The subclass's executeBindings reads it on
     * each pass.
     */
    protected ProfileViewModel mViewModel;
    /**
     * These fields are set once in the constructor and never replaced, so a reference taken from
     * them stays valid for the binding's lifetime.
     */
    public final com.google.android.material.button.MaterialButton followButton;
    public final com.google.android.material.button.MaterialButton editProfileButton;
    public final com.google.android.material.button.MaterialButton instagramButton;
    public final com.google.android.material.button.MaterialButton facebookButton;
    public final com.google.android.material.button.MaterialButton twitterButton;
    public final com.google.android.material.button.MaterialButton youtubeButton;
    public final View dividerOne;
    public final View dividerTwo;
    public final View dividerThree;
    public final View dividerFour;
    public final androidx.appcompat.widget.AppCompatEditText nameEdit;
    public final androidx.appcompat.widget.AppCompatEditText signatureEdit;
    public final com.google.android.material.imageview.ShapeableImageView avatarView;
    public final com.google.android.material.button.MaterialButton avatarButton;
    public final View backgroundView;
    public final androidx.appcompat.widget.AppCompatTextView nameText;
    public final androidx.appcompat.widget.AppCompatTextView signatureText;
    public final View spacerOne;
    public final View spacerTwo;

    /**
     * Parameters are positional, and many share a type: seven are MaterialButtons and seven are
     * plain Views. A subclass that passes slots out of order still compiles but wires the wrong
     * views.
     */
    public ProfileBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.button.MaterialButton followButton, com.google.android.material.button.MaterialButton editProfileButton, com.google.android.material.button.MaterialButton instagramButton, com.google.android.material.button.MaterialButton facebookButton, com.google.android.material.button.MaterialButton twitterButton, com.google.android.material.button.MaterialButton youtubeButton, View dividerOne, View dividerTwo, View dividerThree, View dividerFour, androidx.appcompat.widget.AppCompatEditText nameEdit, androidx.appcompat.widget.AppCompatEditText signatureEdit, com.google.android.material.imageview.ShapeableImageView avatarView, com.google.android.material.button.MaterialButton avatarButton, androidx.appcompat.widget.AppCompatImageView base3, androidx.appcompat.widget.AppCompatImageView base1, androidx.appcompat.widget.AppCompatImageView base2, View backgroundView, androidx.appcompat.widget.AppCompatTextView baseText3, androidx.appcompat.widget.AppCompatTextView baseText4, androidx.appcompat.widget.AppCompatTextView nameText, androidx.appcompat.widget.AppCompatTextView baseText2, androidx.appcompat.widget.AppCompatTextView baseText1, androidx.appcompat.widget.AppCompatTextView signatureText, View spacerOne, View spacerTwo
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.followButton = followButton;
        this.editProfileButton = editProfileButton;
        this.instagramButton = instagramButton;
        this.facebookButton = facebookButton;
        this.twitterButton = twitterButton;
        this.youtubeButton = youtubeButton;
        this.dividerOne = dividerOne;
        this.dividerTwo = dividerTwo;
        this.dividerThree = dividerThree;
        this.dividerFour = dividerFour;
        this.nameEdit = nameEdit;
        this.signatureEdit = signatureEdit;
        this.avatarView = avatarView;
        this.avatarButton = avatarButton;
        this.backgroundView = backgroundView;
        this.nameText = nameText;
        this.signatureText = signatureText;
        this.spacerOne = spacerOne;
        this.spacerTwo = spacerTwo;
    }
    public abstract void setViewModel(com.rallevex.sticker.profile.ProfileViewModel viewModel);

    /**
     * Returns whatever the subclass last stored, or null.
     */
    public ProfileViewModel getViewModel() {
        return mViewModel;
    }
}
