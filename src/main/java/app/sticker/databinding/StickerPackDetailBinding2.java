/*
 * Abstract binding that exposes a cover image, a sticker RecyclerView and a name text as final
 * fields, and holds a bindable StickerPackDetail that subclasses store and render in
 * setPackDetail.
 */
package app.sticker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.rallevex.sticker.model.StickerPackDetail;

public abstract class StickerPackDetailBinding2 extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView coverImage;

    @NonNull
    public final RecyclerView stickerList;

    @NonNull
    public final AppCompatTextView nameText;

    @Bindable
    protected StickerPackDetail mPackDetail;

    public StickerPackDetailBinding2(Object bindingComponent, View root, int localFieldCount, AppCompatImageView coverImage, RecyclerView stickerList, AppCompatTextView nameText) {
        super(bindingComponent, root, localFieldCount);
        this.coverImage = coverImage;
        this.stickerList = stickerList;
        this.nameText = nameText;
    }

    public abstract void setPackDetail(@Nullable StickerPackDetail pack);

    /**
     * Returns the last value passed to setPackDetail, or null if none has been set.
     */
    public StickerPackDetail getPackDetail() {
        return mPackDetail;
    }
}
