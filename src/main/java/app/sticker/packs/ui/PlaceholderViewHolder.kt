package app.sticker.packs.ui

import android.view.View
import ui.list.BindingViewHolder

/**
 * Its views are switched on and off by the adapter rather than bound.
 */
class PlaceholderViewHolder(val view: View) : BindingViewHolder<Unit>(view) {
    // the footer has no item data to bind
    override fun bind(data: Unit, position: Int, extra: Int) {
    }
}
