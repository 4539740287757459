/*
 * Observer that pushes a fresh banner list into the recommend fragment's banner row and hides the
 * header placeholder once data arrives.
 */
package app.recommend;

import com.rallevex.sticker.model.Banner;
import com.rallevex.sticker.recommend.RecommendFragment;

import app.ui.click.data.BannerAdapter;
import app.ui.click.data.PlaceholderAdapter;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

import java.util.Collections;
import java.util.List;

public final class BannerObserver implements Observer {
    public final RecommendFragment fragment;

    public BannerObserver(RecommendFragment recommendFragment) {
        fragment = recommendFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        RecommendFragment recommendFragment = fragment;
        List list = (List) obj;
        Intrinsics.checkNotNullParameter(recommendFragment, "this$0");
        ((PlaceholderAdapter) recommendFragment.getHeaderAdapter().getValue()).setVisible(false);
        // If the fragment's bannerAdapter is still null, the placeholder is already hidden and an
        // uninitialized-property exception is thrown instead of a submit.
        BannerAdapter adapter = recommendFragment.bannerAdapter;
        if (adapter != null) {
            Intrinsics.checkNotNullExpressionValue(list, "it");
            // The whole list becomes one Banner, so the adapter holds a single item: three banners
            // arrive as one Banner wrapping all three.
            adapter.submitList(Collections.singletonList(new Banner(list)), null);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("bannerAdapter");
        throw null;
    }
}
