package app.sticker.ui

import android.widget.TextView
import com.google.android.material.tabs.TabLayout

// Resizes the tab's custom text view depending on its selection state.
class TabTextSizeListener(val selectedSize: Int, val unselectedSize: Int) : TabLayout.d {
    /**
     * Selecting a tab, and the callback in a, use selectedSize. A null tab, or a tab whose f is
     * not a TextView, is skipped.
     */
    override fun b(tab: TabLayout.g?) {
        (tab?.f as? TextView)?.let {
            it.setTextSize(selectedSize.toFloat())
        }
    }

    /**
     * The size is passed as a float to setTextSize.
     */
    override fun c(tab: TabLayout.g?) {
        (tab?.f as? TextView)?.let {
            it.setTextSize(unselectedSize.toFloat())
        }
    }

    override fun a(tab: TabLayout.g?) {
        (tab?.f as? TextView)?.let {
            it.setTextSize(selectedSize.toFloat())
        }
    }

}
