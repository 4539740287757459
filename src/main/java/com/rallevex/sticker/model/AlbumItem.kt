/*
 * An album entry for list diffing. Both the identity check and the content check use full
 * data-class equality, so any changed field makes a different item.
 */
package com.rallevex.sticker.model

import ui.list.Diffable

data class AlbumItem(val id: Long = 0, val preview: String, val name: String, val count: Int) : Diffable {

    override fun areContentsTheSame(oldItem: Diffable, newItem: Diffable) = oldItem == newItem

    override fun areItemsTheSame(oldItem: Diffable, newItem: Diffable) = oldItem == newItem
}
