/*
 * Diffable row holding a sticker pack list, empty by default.
 */
package com.rallevex.sticker.model

import ui.list.Diffable

data class RecommendItem(val packs: List<StickerPackageModel> = listOf() ): Diffable {
    override fun areItemsTheSame(oldItem: Diffable, newItem: Diffable): Boolean {
        // Equality compares the packs lists element by element.
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: Diffable, newItem: Diffable): Boolean {
        return oldItem == newItem
    }
}
