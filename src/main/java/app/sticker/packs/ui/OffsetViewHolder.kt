/*
 * Holder for header load-state views; HeaderOffsetAdapter positions its view directly through
 * scrolling.
 */
package app.sticker.packs.ui

import android.view.View
import ui.list.BindingViewHolder

class OffsetViewHolder(val view: View) : BindingViewHolder<Number?>(view) {
    override fun bind(data: Number?, position: Int, extra: Int) {
        val alphaValue = data!!.toFloat()
    }
}
