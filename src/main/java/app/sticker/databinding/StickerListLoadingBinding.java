/*
 * Abstract holder for a loading list layout's root, an empty-state view, a progress bar and a
 * recycler view. It has no bound variable and only keeps the views it is given.
 */
package app.sticker.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class StickerListLoadingBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;
    public final View emptyView;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;

    public StickerListLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout rootLayout, View divider, ProgressBar progressBar, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.emptyView = divider;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
    }
}
