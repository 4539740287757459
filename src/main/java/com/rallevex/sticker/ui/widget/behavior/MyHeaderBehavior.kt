/*
 * Adds the height of the header's tab_layout to the negative scroll limit, so the header stops
 * moving up that much sooner. Example: a base of -444 and a 144 px tab give -300.
 */
package com.rallevex.sticker.ui.widget.behavior

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.google.android.material.tabs.TabLayout
import com.rallevex.sticker.R

class MyHeaderBehavior(
    context: Context,
    attrs: AttributeSet
) : HeaderBehavior(context, attrs) {

    private var tabLayout: TabLayout? = null

    override fun getHeaderScrollRange(header: View): Int {
        // Looked up again while it is missing or still has zero height.
        if (tabLayout == null || tabLayout?.height == 0) {
            tabLayout = header.findViewById(R.id.tab_layout)
        }

        return super.getHeaderScrollRange(header) + (tabLayout?.height ?: 0)
    }
}
