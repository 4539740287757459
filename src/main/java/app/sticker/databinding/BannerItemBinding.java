/*
 * Base binding for a banner list item: it keeps the item's image view and the current BannerItem,
 * which the implementing class stores through setBannerItem and getBannerItem returns.
 */
package app.sticker.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.rallevex.sticker.model.BannerItem;

public abstract class BannerItemBinding extends ViewDataBinding {

    public final AppCompatImageView image;

    protected BannerItem mBannerItem;

    public BannerItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatImageView image) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
    }

    public abstract void setBannerItem(BannerItem bannerItem);

    public BannerItem getBannerItem() {
        return mBannerItem;
    }
}
