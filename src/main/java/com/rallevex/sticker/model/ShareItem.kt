/*
 * Holds an integer icon and a text label as a list item whose diff checks always return false.
 */
package com.rallevex.sticker.model

import ui.list.Diffable

data class ShareItem(
    val icon: Int,
    val text: String
): Diffable {
    override fun areItemsTheSame(oldItem: Diffable, newItem: Diffable): Boolean {
        return false
    }

    override fun areContentsTheSame(oldItem: Diffable, newItem: Diffable): Boolean {
        return false
    }

}
