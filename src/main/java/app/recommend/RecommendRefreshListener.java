package app.recommend;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.rallevex.sticker.recommend.RecommendFragment;

/**
 * Swipe-to-refresh listener bound to the one RecommendFragment given at construction.
 */
public final class RecommendRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final RecommendFragment fragment;

    public RecommendRefreshListener(RecommendFragment recommendFragment) {
        fragment = recommendFragment;
    }

    @Override
    public final void onRefresh() {
        // Reloads the recommend rows; the fragment's load-state listener stops the spinner.
        fragment.recommendAdapter.refresh();
    }
}
