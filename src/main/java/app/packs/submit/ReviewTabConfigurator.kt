/*
 * Gives each submit tab a custom TextView inflated from view_submit_tab, titled with the
 * activity's string resource at that position.
 */
package app.packs.submit

import android.view.LayoutInflater
import android.widget.TextView
import com.rallevex.sticker.R
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.rallevex.sticker.packs.submit.SubmitActivity

class ReviewTabConfigurator constructor(private val activity: SubmitActivity) : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        // The view is inflated only when the tab has none, and attachToRoot is false because
        // TabLayout attaches it.
        if (tab.customView == null) {
            tab.customView = LayoutInflater.from(activity).inflate(R.layout.view_submit_tab, activity.binding.tabLayout, false)
        }
        val textView = tab.customView as TextView
        // position must be a valid index into titleResIds.
        textView.setText(activity.titleResIds[position])
    }
}
