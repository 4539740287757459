package app.sticker.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.rallevex.sticker.detail.customdetail.CustomStickerDetailViewModel;

/**
 * seven buttons, two icons, a list, a divider and two texts of the custom sticker detail screen,
 * plus the view model they show
 */
public abstract class CustomStickerDetailBinding extends ViewDataBinding
{
    protected CustomStickerDetailViewModel mViewModel;
    public final MaterialButton addButton;
    public final MaterialButton shareButton;
    public final MaterialButton editButton;
    public final MaterialButton deleteButton;
    public final MaterialButton saveButton;
    public final MaterialButton previewButton;
    public final MaterialButton storeButton;
    public final AppCompatImageView iconLeft;
    public final AppCompatImageView iconRight;
    public final RecyclerView recycler;
    public final View topDivider;
    public final AppCompatTextView titleText;
    public final AppCompatTextView subtitleText;
    /**
     * parameters are positional; a subclass must pass the views in exactly this order, since all
     * seven buttons share one type and a swap would still compile
     */
    public CustomStickerDetailBinding( Object bindingComponent, View view, int localFieldCount, MaterialButton addButton, MaterialButton shareButton, MaterialButton editButton, MaterialButton deleteButton, MaterialButton saveButton, MaterialButton previewButton, MaterialButton cancelButton, AppCompatImageView leftIcon, AppCompatImageView rightIcon, RecyclerView recyclerView, View divider, AppCompatTextView titleView, AppCompatTextView subView )
    {
        super( bindingComponent, view, localFieldCount );
        this.addButton = addButton;
        this.shareButton = shareButton;
        this.editButton = editButton;
        this.deleteButton = deleteButton;
        this.saveButton = saveButton;
        this.previewButton = previewButton;
        this.storeButton = cancelButton;
        this.iconLeft = leftIcon;
        this.iconRight = rightIcon;
        this.recycler = recyclerView;
        this.topDivider = divider;
        this.titleText = titleView;
        this.subtitleText = subView;
    }

    public abstract void setViewModel( CustomStickerDetailViewModel customStickerDetailViewModel );

    public CustomStickerDetailViewModel getViewModel()
    {
        return this.mViewModel;
    }
}
