/*
 * Sets up each tab for a TabLayoutMediator. A tab with no custom view gets an inflated one, which
 * then shows the fragment's title for that position at the shared text size.
 */
package app.login

import android.view.LayoutInflater
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.rallevex.sticker.R
import com.rallevex.sticker.login.LoginFragment
import kotlin.jvm.internal.Ref

class TabTextConfigurator(val fragment: LoginFragment, val textSize: Ref.FloatRef) : TabLayoutMediator.TabConfigurationStrategy {


    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        if (tab.customView == null) {
            tab.customView = LayoutInflater.from(fragment.requireContext()).inflate(R.layout.item_privacypolicy, fragment.binding.tabLayout, false)
        }
        // The cast assumes the root of item_privacypolicy is a TextView.
        val tv = tab.customView as TextView
        tv.setText(fragment.titleResIds[position])
        tv.setTextSize(textSize.element)
    }
}
