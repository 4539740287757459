/*
 * Declares the shared shape of a sticker-pack detail header binding: four views fixed at
 * construction and a StickerPackDetail held in mDetail. Subclasses implement setDetail to store
 * the detail and bind the views from it.
 */
package app.sticker.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.rallevex.sticker.model.StickerPackDetail;

public abstract class PackDetailHeaderBinding extends ViewDataBinding {
    protected StickerPackDetail mDetail;

    public final RecyclerView recyclerView;
    public final AppCompatTextView titleView;
    public final AppCompatTextView subtitleView;
    public final AppCompatTextView descriptionView;

    public PackDetailHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView, AppCompatTextView titleView, AppCompatTextView subtitleView, AppCompatTextView descriptionView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.descriptionView = descriptionView;
    }

    public abstract void setDetail(StickerPackDetail detail);

    /**
     * Returns whatever the subclass's setDetail last stored. The value is null until setDetail has
     * run.
     */
    public StickerPackDetail getDetail() {
        return mDetail;
    }
}
