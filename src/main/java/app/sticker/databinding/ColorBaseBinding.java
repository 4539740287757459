/*
 * Abstract binding that holds a nullable color Integer for subclasses: the subclass's setColor
 * fills mColor, and getColor returns it, which is null until the first call.
 */
package app.sticker.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ColorBaseBinding extends ViewDataBinding {
    protected Integer mColor;

    public ColorBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setColor(Integer color);

    public Integer getColor() {
        return mColor;
    }
}
