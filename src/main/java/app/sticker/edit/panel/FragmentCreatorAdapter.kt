/*
 * Supplies ViewPager2 pages hosted in the given fragment's child FragmentManager and lifecycle,
 * with a fixed page count, and builds each page from its position with fragmentCreator.
 */
package app.sticker.edit.panel

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class FragmentCreatorAdapter(
    fragment: Fragment,
    private val itemCount: Int,
    private val fragmentCreator: (Int) -> Fragment
) : FragmentStateAdapter(fragment.childFragmentManager, fragment.lifecycle) {

    override fun createFragment(position: Int): Fragment {
        return fragmentCreator(position)
    }

    override fun getItemCount(): Int = itemCount
}
