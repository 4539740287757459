/*
 * Abstract binding that holds the photo edit layout's views as public final fields for callers and
 * subclasses, plus a view model slot. The constructor copies the views it is given into the fields
 * of the same name, in a parameter order that subclasses must follow when they pass their mapped
 * views. setViewModel is left to the subclass, which fills mViewModel; getViewModel returns it,
 * and it is null until then.
 */
package app.sticker.databinding;

import android.view.View;

import androidx.constraintlayout.helper.widget.Layer;
import androidx.databinding.ViewDataBinding;

import com.rallevex.sticker.edit.stickerview.CutoutLayout;

public abstract class PhotoEditBaseBinding extends ViewDataBinding {
    public final com.google.android.material.button.MaterialButton cutoutButton;
    public final com.google.android.material.button.MaterialButton eraseButton;
    public final com.google.android.material.button.MaterialButton restoreButton;
    public final com.google.android.material.button.MaterialButton undoButton;
    public final Layer layer;
    public final CutoutLayout cutoutLayout;
    public final com.google.android.material.button.MaterialButton redoButton;
    public final androidx.fragment.app.FragmentContainerView container;
    public final View divider;
    public final androidx.appcompat.widget.AppCompatTextView titleText;
    public final View bottomDivider;
    /**
     * Protected so the subclass setter can assign it. Reads go through getViewModel.
     */
    protected com.rallevex.sticker.edit.PhotoEditViewModel mViewModel;

    /**
     * Arguments are matched by position. Five of them are MaterialButtons, so swapping two in a
     * subclass call would still compile but bind the wrong buttons.
     */
    public PhotoEditBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.button.MaterialButton cutoutButton, com.google.android.material.button.MaterialButton eraseButton, com.google.android.material.button.MaterialButton restoreButton, com.google.android.material.button.MaterialButton undoButton, Layer layer, CutoutLayout cutoutLayout, com.google.android.material.button.MaterialButton redoButton, androidx.fragment.app.FragmentContainerView container, View divider, androidx.appcompat.widget.AppCompatTextView titleText, androidx.appcompat.widget.AppCompatTextView messageText, View bottomDivider
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cutoutButton = cutoutButton;
        this.eraseButton = eraseButton;
        this.restoreButton = restoreButton;
        this.undoButton = undoButton;
        this.layer = layer;
        this.cutoutLayout = cutoutLayout;
        this.redoButton = redoButton;
        this.container = container;
        this.divider = divider;
        this.titleText = titleText;
        this.bottomDivider = bottomDivider;
    }
    public abstract void setViewModel(com.rallevex.sticker.edit.PhotoEditViewModel viewModel);

    public com.rallevex.sticker.edit.PhotoEditViewModel getViewModel() {
        return mViewModel;
    }
}
