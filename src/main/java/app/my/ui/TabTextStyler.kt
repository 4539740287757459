/*
 * Gives each tab created by TabLayoutMediator a custom TextView that shows the fragment's title
 * for that position at a shared text size. The size is read from a Ref.FloatRef on every call, so
 * a value the caller changes later applies to tabs configured afterwards.
 */
package app.my.ui

import android.view.LayoutInflater
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.rallevex.sticker.R
import com.rallevex.sticker.my.MyFragment
import kotlin.jvm.internal.Ref

class TabTextStyler(
    private val fragment: MyFragment,
    private val defaultTextSize: Ref.FloatRef,
) : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(
        tab: TabLayout.Tab,
        position: Int,
    ) {
        // The view is inflated only once per tab. The tab layout is passed only for layout
        // parameters, and false keeps it from being attached twice.
        if (tab.customView == null) {
            tab.setCustomView(
                LayoutInflater
                    .from(fragment.requireContext())
                    .inflate(R.layout.layout_item_tv_custom_tab, fragment.binding.tabLayout, false),
            )
        }
        (tab.customView as TextView).apply {
            // The position indexes tabTitles directly, so there must be a title for every tab.
            setText(fragment.tabTitles[position])
            textSize = defaultTextSize.element
        }
    }
}
