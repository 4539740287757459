package app.recommend;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.rallevex.sticker.recommend.RecommendFragment;

/**
 * Swipe-to-refresh listener bound to the one RecommendFragment given at construction.
 */
public final class RecommendRefreshListener implements SwipeRefreshLayout.h_2 {
    public final RecommendFragment fragment;

    public RecommendRefreshListener(RecommendFragment recommendFragment) {
        fragment = recommendFragment;
    }
}
