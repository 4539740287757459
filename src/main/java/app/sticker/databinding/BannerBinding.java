/*
 * Base binding for a layout with one Banner view: the constructor hands the binding component,
 * root and observed-field count to ViewDataBinding and keeps the Banner.
 */
package app.sticker.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.rallevex.sticker.ui.widget.Banner;

public abstract class BannerBinding extends ViewDataBinding {

    public final Banner banner;

    public BannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Banner banner) {
        super(_bindingComponent, _root, _localFieldCount);
        this.banner = banner;
    }

}
