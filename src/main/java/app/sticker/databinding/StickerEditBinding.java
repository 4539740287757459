/*
 * Abstract binding for the sticker edit screen. It exposes the layout's button, chip groups, text
 * inputs, cover image, recycler, dividers and overlay as final fields, and holds one bindable
 * StickerEditViewModel. A subclass passes every view through the constructor and implements
 * setViewModel to store the model and refresh the bound views; getViewModel returns the last
 * stored model or null.
 */
package app.sticker.databinding;

import android.view.View;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;
import com.rallevex.sticker.edit.packedit.StickerEditViewModel;

public abstract class StickerEditBinding extends ViewDataBinding {

    @NonNull
    public final MaterialButton button;

    @NonNull
    public final ChipGroup tagChips;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatEditText editStickerName;

    @NonNull
    public final AppCompatEditText editStickerAuthor;

    @NonNull
    public final AppCompatEditText tagEdit;

    @NonNull
    public final AppCompatImageView iconView;

    @NonNull
    public final ChipGroup categoryChips;

    @NonNull
    public final Layer layer;

    @NonNull
    public final RecyclerView recycler;

    @NonNull
    public final View topDivider;

    @NonNull
    public final View bottomDivider;

    @NonNull
    public final View overlay;

    @Bindable
    protected StickerEditViewModel mViewModel;

    /**
     * Parameter names differ from field names: nameEdit becomes editStickerName, descriptionEdit
     * becomes editStickerAuthor, coverImage becomes iconView and recyclerView becomes recycler.
     * The two scroll views and the two labels are accepted but not stored, so a subclass must pass
     * all seventeen views in exactly this order.
     */
    public StickerEditBinding(Object bindingComponent, View root, int localFieldCount, MaterialButton button, ChipGroup tagChips, ConstraintLayout rootLayout, AppCompatEditText nameEdit, AppCompatEditText descriptionEdit,
            AppCompatEditText tagEdit, HorizontalScrollView tagScroll, AppCompatImageView coverImage, ChipGroup categoryChips, Layer layer, HorizontalScrollView categoryScroll,
            RecyclerView recyclerView, View topDivider, AppCompatTextView firstLabel, AppCompatTextView secondLabel, View bottomDivider, View overlay) {
        super(bindingComponent, root, localFieldCount);
        this.button = button;
        this.tagChips = tagChips;
        this.rootLayout = rootLayout;
        this.editStickerName = nameEdit;
        this.editStickerAuthor = descriptionEdit;
        this.tagEdit = tagEdit;
        this.iconView = coverImage;
        this.categoryChips = categoryChips;
        this.layer = layer;
        this.recycler = recyclerView;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
        this.overlay = overlay;
    }

    public abstract void setViewModel(@Nullable StickerEditViewModel viewModel);

    @Nullable
    public StickerEditViewModel getViewModel() {
        return mViewModel;
    }

}
