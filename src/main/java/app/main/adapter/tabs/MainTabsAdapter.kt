/*
 * Supplies the three pages of a ViewPager2 hosted directly by an activity. It uses the activity's
 * fragment manager and lifecycle, so the pages live and are restored with that activity.
 */
package app.main.adapter.tabs

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.packs.submit.PendingFragment
import app.packs.submit.PublishedFragment
import app.packs.submit.ReviewFragment

class MainTabsAdapter(fragmentActivity: FragmentActivity) : FragmentStateAdapter(fragmentActivity.supportFragmentManager, fragmentActivity.lifecycle) {

    override fun createFragment(position: Int): Fragment {
        // Only 0 and 1 are matched explicitly. Any other position gives PublishedFragment, and
        // getItemCount keeps positions within 0..2.
        return when (position) {
            0 -> PendingFragment()
            1 -> ReviewFragment()
            else -> PublishedFragment()
        }
    }

    override fun getItemCount(): Int = 3
}
