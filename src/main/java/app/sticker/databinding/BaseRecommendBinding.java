/*
 * Abstract binding that exposes a RecyclerView and its SwipeRefreshLayout as final fields and
 * holds one RecommendViewModel, which is set through the abstract setViewModel and read back
 * through getViewModel.
 */
package app.sticker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class BaseRecommendBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    /**
     * Unlike the model fields of the sibling bindings, this one carries no Bindable annotation; it
     * is nullable and starts out null.
     */
    @Nullable
    protected com.rallevex.sticker.recommend.RecommendViewModel mViewModel;

    public BaseRecommendBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView recyclerView, SwipeRefreshLayout refreshLayout) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    public abstract void setViewModel(@Nullable com.rallevex.sticker.recommend.RecommendViewModel viewModel);

    @Nullable
    public com.rallevex.sticker.recommend.RecommendViewModel getViewModel() {
        return mViewModel;
    }

}
