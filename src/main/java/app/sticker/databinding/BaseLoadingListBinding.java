/*
 * Abstract binding base that exposes a layout's Layer, ProgressBar and RecyclerView as final
 * fields, each set once in the constructor; it declares no bindable variable.
 */
package app.sticker.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseLoadingListBinding extends ViewDataBinding {

    @NonNull
    public final Layer layer;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Also receives an image view and two text views from subclasses, but keeps only layer,
     * progressBar and recyclerView as fields, so those other views can be reached only through the
     * root view.
     */
    public BaseLoadingListBinding(Object bindingComponent, View root, int localFieldCount, Layer layer, AppCompatImageView image, ProgressBar progressBar, RecyclerView recyclerView, AppCompatTextView firstText,
            AppCompatTextView secondText) {
        super(bindingComponent, root, localFieldCount);
        this.layer = layer;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
    }

}
