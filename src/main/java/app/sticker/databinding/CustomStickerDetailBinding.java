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
    public CustomStickerDetailViewModel mViewModel;
    public final MaterialButton btnAdd;
    public final MaterialButton btnShare;
    public final MaterialButton btnEdit;
    public final MaterialButton btnDelete;
    public final MaterialButton btnSave;
    public final MaterialButton btnPreview;
    public final MaterialButton btnCancel;
    public final AppCompatImageView iconLeft;
    public final AppCompatImageView iconRight;
    public final RecyclerView rvList;
    public final View topDivider;
    public final AppCompatTextView titleText;
    public final AppCompatTextView subText;
    /**
     * parameters are positional; a subclass must pass the views in exactly this order, since all
     * seven buttons share one type and a swap would still compile
     */
    public CustomStickerDetailBinding( Object bindingComponent, View view, int localFieldCount, MaterialButton addButton, MaterialButton shareButton, MaterialButton editButton, MaterialButton deleteButton, MaterialButton saveButton, MaterialButton previewButton, MaterialButton cancelButton, AppCompatImageView leftIcon, AppCompatImageView rightIcon, RecyclerView recyclerView, View divider, AppCompatTextView titleView, AppCompatTextView subView )
    {
        super( bindingComponent, view, localFieldCount );
        this.btnAdd = addButton;
        this.btnShare = shareButton;
        this.btnEdit = editButton;
        this.btnDelete = deleteButton;
        this.btnSave = saveButton;
        this.btnPreview = previewButton;
        this.btnCancel = cancelButton;
        this.iconLeft = leftIcon;
        this.iconRight = rightIcon;
        this.rvList = recyclerView;
        this.topDivider = divider;
        this.titleText = titleView;
        this.subText = subView;
    }

    public abstract void setViewModel( CustomStickerDetailViewModel customStickerDetailViewModel );
}
