/*
 * Abstract binding that holds one bindable BaseItem; subclasses implement setItem to store it and
 * refresh their views, and getItem returns whatever was stored last.
 */
package app.sticker.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.sticker.overlay.BaseItem;

public abstract class BaseIconBinding extends ViewDataBinding {

    @Bindable
    protected BaseItem mItem;

    public BaseIconBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setItem(@Nullable BaseItem item);

    public BaseItem getItem() {
        return mItem;
    }
}
