/*
 * Pairs a sticker pack with its stickers as a Diffable list entry.
 */
package com.rallevex.sticker.model

import ui.list.Diffable

data class CollectedPacks(val pack: StickerPackageModel,val stickerModels:List<StickerModel>): Diffable {
    override fun areItemsTheSame(oldItem: Diffable, newItem: Diffable): Boolean {
        return (oldItem as CollectedPacks).pack == (newItem as CollectedPacks).pack
    }

    override fun areContentsTheSame(oldItem: Diffable, newItem: Diffable): Boolean {
        // Compares only pack, so a change in stickerModels alone reads as the same contents.
        return (oldItem as CollectedPacks).pack == (newItem as CollectedPacks).pack
    }
}
