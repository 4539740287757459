/*
 * Base for bindings that keep only a RecyclerView. The subclass passes the view in, and the
 * constructor stores it once in the final recyclerView field.
 */
package app.sticker.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListBinding extends ViewDataBinding {
    public ListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    public final RecyclerView recyclerView;
}
