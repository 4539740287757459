/*
 * Abstract base binding that holds a single string in mText, stored by the subclass's setText.
 */
package app.sticker.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TextItemBinding2 extends ViewDataBinding {
    protected String mText;

    public TextItemBinding2(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setText(String text);

    public String getText() {
        return mText;
    }
}
