/*
 * Wraps banner items as one Diffable list entry compared by plain equality.
 */
package com.rallevex.sticker.model

import ui.list.Diffable

class Banner(

    val banneres: List<BannerItem>

) : Diffable {

    override fun areItemsTheSame(oldItem: Diffable, newItem: Diffable): Boolean {
        // Banner overrides no equals, so two Banners match only when identical.
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: Diffable, newItem: Diffable): Boolean {
        return oldItem == newItem
    }
}
