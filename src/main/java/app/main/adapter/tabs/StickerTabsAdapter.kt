/*
 * Supplies three pages nested inside a parent fragment. It uses the child fragment manager and the
 * fragment's own lifecycle, so the pages are tied to that fragment rather than the activity.
 */
package app.main.adapter.tabs

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.mine.like.MineLikeFragment
import app.my.pack.MinePackFragment
import app.my.publish.MinePublishedFragment

class StickerTabsAdapter(fragment: Fragment) : FragmentStateAdapter(fragment.childFragmentManager, fragment.lifecycle) {

    override fun createFragment(position: Int): Fragment {
        // Every position above 1 yields MineLikeFragment.
        return when (position) {
            0 -> MinePackFragment()
            1 -> MinePublishedFragment()
            else -> MineLikeFragment()
        }
    }

    override fun getItemCount(): Int = 3
}
