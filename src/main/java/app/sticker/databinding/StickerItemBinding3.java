/*
 * Abstract base for a TextTemplate item binding: it holds the item in mItem, and subclasses
 * implement setItem.
 */
package app.sticker.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.sticker.overlay.TextTemplate;

public abstract class StickerItemBinding3 extends ViewDataBinding {
    protected TextTemplate mItem;

    public StickerItemBinding3(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setItem(TextTemplate item);

    /**
     * Returns the item stored by setItem, or null before that call.
     */
    public TextTemplate getItem() {
        return mItem;
    }
}
