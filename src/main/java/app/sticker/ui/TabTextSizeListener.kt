package app.sticker.ui

import android.widget.TextView
import com.google.android.material.tabs.TabLayout

// Resizes the tab's custom text view depending on its selection state.
class TabTextSizeListener(val selectedSize: Int, val unselectedSize: Int) : TabLayout.OnTabSelectedListener {
    /**
     * Selecting a tab, and reselecting it, use selectedSize. A null tab, or a tab whose custom view is
     * not a TextView, is skipped.
     */
    override fun onTabSelected(tab: TabLayout.Tab?) {
        (tab?.customView as? TextView)?.let {
            it.setTextSize(selectedSize.toFloat())
        }
    }

    /**
     * The size is passed as a float to setTextSize.
     */
    override fun onTabUnselected(tab: TabLayout.Tab?) {
        (tab?.customView as? TextView)?.let {
            it.setTextSize(unselectedSize.toFloat())
        }
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
        (tab?.customView as? TextView)?.let {
            it.setTextSize(selectedSize.toFloat())
        }
    }

}
