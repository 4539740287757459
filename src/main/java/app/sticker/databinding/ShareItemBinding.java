/*
 * Base binding for a share option row: it keeps the row's icon and label views and the current
 * ShareItem, which the implementing class stores through setShareItem and getShareItem returns.
 */
package app.sticker.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.rallevex.sticker.model.ShareItem;

public abstract class ShareItemBinding extends ViewDataBinding {

    public final AppCompatImageView icon;

    public final AppCompatTextView label;

    /**
     * Holds whatever the implementing class stored, and null before that.
     */
    protected ShareItem mShareItem;

    public ShareItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatImageView icon, AppCompatTextView label) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.label = label;
    }

    public abstract void setShareItem(ShareItem shareItem);

    public ShareItem getShareItem() {
        return mShareItem;
    }
}
