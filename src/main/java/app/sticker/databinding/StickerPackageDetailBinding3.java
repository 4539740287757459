/*
 * Abstract base for a sticker package detail screen binding: it keeps the buttons, checkbox,
 * images, sticker list, text views and layout views passed to it, plus the view model in
 * mViewModel. The subclass implements setViewModel to store the model and bind the views. The
 * superclass receives the binding component, root and local field count before any view is kept.
 */
package app.sticker.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.rallevex.sticker.detail.StickerPackageDetailViewModel;

public abstract class StickerPackageDetailBinding3 extends ViewDataBinding {
    protected StickerPackageDetailViewModel mViewModel;
    public final MaterialButton firstButton;
    public final MaterialButton fourthButton;
    public final MaterialButton thirdButton;
    public final MaterialButton statusButton;
    public final MaterialButton sixthButton;
    public final AppCompatCheckBox checkBox;
    public final ConstraintLayout rootLayout;
    public final ShapeableImageView imageView2;
    public final MaterialButton secondButton;
    public final AppCompatImageView imageView;
    public final RecyclerView stickersList;
    public final View dividerView;
    public final AppCompatTextView nameView;
    public final AppCompatTextView authorView;
    public final AppCompatTextView countView;
    public final AppCompatTextView dateView;
    public final View panelView;
    public final View bodyLayout;

    // iconView and titleView are passed in but not kept
    public StickerPackageDetailBinding3(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton firstButton, MaterialButton fourthButton, MaterialButton thirdButton, MaterialButton statusButton, MaterialButton sixthButton, AppCompatCheckBox checkBox, ConstraintLayout rootLayout, ShapeableImageView imageView2, MaterialButton secondButton, AppCompatImageView iconView, AppCompatImageView imageView, RecyclerView stickersList, View dividerView, AppCompatTextView titleView, AppCompatTextView nameView, AppCompatTextView authorView, AppCompatTextView countView, AppCompatTextView dateView, View panelView, View bodyLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstButton = firstButton;
        this.fourthButton = fourthButton;
        this.thirdButton = thirdButton;
        this.statusButton = statusButton;
        this.sixthButton = sixthButton;
        this.checkBox = checkBox;
        this.rootLayout = rootLayout;
        this.imageView2 = imageView2;
        this.secondButton = secondButton;
        this.imageView = imageView;
        this.stickersList = stickersList;
        this.dividerView = dividerView;
        this.nameView = nameView;
        this.authorView = authorView;
        this.countView = countView;
        this.dateView = dateView;
        this.panelView = panelView;
        this.bodyLayout = bodyLayout;
    }

    public abstract void setViewModel(StickerPackageDetailViewModel viewModel);

    /**
     * Returns the model last stored by the subclass's setViewModel. The value is null until then.
     */
    public StickerPackageDetailViewModel getViewModel() {
        return mViewModel;
    }
}
