/*
 * Base binding for layouts with one RecyclerView: it keeps the list as a public final field and
 * passes the rest to ViewDataBinding.
 */
package app.sticker.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBinding extends ViewDataBinding {

    public final RecyclerView list;

    public RecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView list) {
        super(_bindingComponent, _root, _localFieldCount);
        this.list = list;
    }

}
