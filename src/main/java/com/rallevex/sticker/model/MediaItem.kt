/*
 * Diffable list item wrapping one media URI string.
 */
package com.rallevex.sticker.model

import ui.list.Diffable

data class MediaItem(val uri:String):Diffable {
    override fun areItemsTheSame(oldItem: Diffable, newItem: Diffable): Boolean {
        // Data class equality means items match when their uri strings are equal.
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: Diffable, newItem: Diffable): Boolean {
        return oldItem == newItem
    }
}
