package app.recommend.adapter;

import androidx.viewpager2.widget.ViewPager2;

/**
 * Page-change listener that keeps the page index given at construction.
 */
public final class PageSelectionListener implements ViewPager2.i_2 {
    public final int position;

    public PageSelectionListener(int index) {
        position = index;
    }
}
