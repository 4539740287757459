/*
 * Abstract binding that exposes a list layout's Layer, ProgressBar and RecyclerView as final
 * fields, set once by the constructor from views that subclasses map.
 */
package app.sticker.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.helper.widget.Layer;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBaseBinding extends ViewDataBinding {
    public final Layer layer;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;

    /**
     * Arguments are positional, so subclasses must pass their mapped views in this order.
     */
    public RecyclerBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, Layer layer
            , androidx.appcompat.widget.AppCompatImageView button, ProgressBar progressBar
            , RecyclerView recyclerView, androidx.appcompat.widget.AppCompatTextView textView

    ) {
        super(_bindingComponent, _root, _localFieldCount
        );
        this.layer = layer;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
    }
}
