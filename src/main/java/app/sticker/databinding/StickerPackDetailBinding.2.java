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

/**
 * Base for the pack detail screen. It keeps the views and leaves the binding of viewModel to
 * subclasses through setViewModel.
 */
public abstract class StickerPackDetailBinding extends ViewDataBinding {
    public StickerPackageDetailViewModel viewModel;
    public final MaterialButton actionButton;
    public final MaterialButton firstButton;
    public final MaterialButton fourthButton;
    public final MaterialButton fifthButton;
    public final MaterialButton extraButton;
    public final AppCompatCheckBox checkBox;
    public final ConstraintLayout rootLayout;
    public final ShapeableImageView avatarView;
    public final MaterialButton appCompatButton;
    public final AppCompatImageView imageView;
    public final RecyclerView stickersList;
    public final View divider;
    public final AppCompatTextView nameView;
    public final AppCompatTextView summaryView;
    public final AppCompatTextView dateView;
    public final AppCompatTextView infoView;
    public final View artworkLayout;
    public final View bodyLayout;

    // iconView and titleView are passed in but not kept
    public StickerPackDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton actionButton, MaterialButton firstButton, MaterialButton fourthButton, MaterialButton fifthButton, MaterialButton extraButton, AppCompatCheckBox checkBox, ConstraintLayout rootLayout, ShapeableImageView avatarView, MaterialButton appCompatButton, AppCompatImageView iconView, AppCompatImageView imageView, RecyclerView stickersList, View divider, AppCompatTextView titleView, AppCompatTextView nameView, AppCompatTextView summaryView, AppCompatTextView dateView, AppCompatTextView infoView, View artworkLayout, View bodyLayout) {
        // Each view field is final and is assigned only here.
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.firstButton = firstButton;
        this.fourthButton = fourthButton;
        this.fifthButton = fifthButton;
        this.extraButton = extraButton;
        this.checkBox = checkBox;
        this.rootLayout = rootLayout;
        this.avatarView = avatarView;
        this.appCompatButton = appCompatButton;
        this.imageView = imageView;
        this.stickersList = stickersList;
        this.divider = divider;
        this.nameView = nameView;
        this.summaryView = summaryView;
        this.dateView = dateView;
        this.infoView = infoView;
        this.artworkLayout = artworkLayout;
        this.bodyLayout = bodyLayout;
    }

    public abstract void setViewModel(StickerPackageDetailViewModel viewModel);
}
