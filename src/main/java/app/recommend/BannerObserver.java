package app.recommend;

import com.rallevex.sticker.model.Banner;
import com.rallevex.sticker.recommend.RecommendFragment;

import app.ui.click.data.PlaceholderAdapter;

import d.r.e0;
import d.w.a.w;

import g.d.b.b.g.a.bu2;

import k.q.c.k_2;

import java.util.List;

/**
 * Observer for the banner list; the observed value must be a List.
 */
public final class BannerObserver implements e0 {
    public final RecommendFragment fragment;

    public BannerObserver(RecommendFragment recommendFragment) {
        fragment = recommendFragment;
    }

    @Override
    public final void d(Object obj) {
        RecommendFragment recommendFragment = fragment;
        List list = (List) obj;
        int position = RecommendFragment.defaultPosition;
        k_2.f(recommendFragment, "this$0");
        ((PlaceholderAdapter) recommendFragment.headerAdapter.getValue()).setVisible(false);
        w adapter = recommendFragment.bannerAdapter;
        if (adapter != null) {
            k_2.e(list, "it");
            // All banners are wrapped into a single Banner before reaching the adapter.
            adapter.a_4.b(bu2.s1(new Banner(list)), null);
            return;
        }
        // Reached only when bannerAdapter is null; the method then ends in a throw.
        k_2.m("bannerAdapter");
        throw null;
    }
}
