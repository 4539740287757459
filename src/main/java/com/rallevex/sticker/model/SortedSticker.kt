/*
 * Groups sticker packages under a title and an integer type for list display, and diffs them by
 * data-class equality.
 */
package com.rallevex.sticker.model

import ui.list.Diffable

data class SortedSticker(
    val title: String = "title",
    val type: Int,
    val stickerModels: List<StickerPackageModel>
) : Diffable {
    /**
     * Type codes; the constructor does not restrict type to these values.
     */
    companion object {
        const val TYPE_RECOMMENT = 0
        const val TYPE_HOT = 1
        const val TYPE_NEW = 2
    }


    override fun areItemsTheSame(oldItem: Diffable, newItem: Diffable): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: Diffable, newItem: Diffable): Boolean {
        return oldItem == newItem
    }
}
