package app.recommend.adapter;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

/**
 * Page-change listener that keeps the page index given at construction.
 */
public final class PageSelectionListener implements ViewPager2.PageTransformer {
    public final int position;

    public PageSelectionListener(int index) {
        position = index;
    }

    @Override
    public final void transformPage(View page, float offset) {
        // Pulls each neighbouring page in by the page spacing, so its edge shows beside the
        // current one.
        page.setTranslationX(-position * offset);
    }
}
