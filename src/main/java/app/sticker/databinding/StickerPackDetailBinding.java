/*
 * Base binding for a sticker pack detail layout: it keeps the pack list, the name text view and
 * the current StickerPackDetail, which the implementing class stores through setPackDetail and
 * getPackDetail returns.
 */
package app.sticker.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.rallevex.sticker.model.StickerPackDetail;

public abstract class StickerPackDetailBinding extends ViewDataBinding {

    public final RecyclerView packList;

    public final AppCompatTextView nameText;

    /**
     * Null until the implementing class stores a detail.
     */
    protected StickerPackDetail mPackDetail;

    public StickerPackDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView packList, AppCompatTextView nameText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.packList = packList;
        this.nameText = nameText;
    }

    public abstract void setPackDetail(StickerPackDetail packDetail);

    public StickerPackDetail getPackDetail() {
        return mPackDetail;
    }
}
