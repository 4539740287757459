/*
 * Pairs a sticker tag with its packages as a list item, converted to and from JSON by a generated
 * Moshi adapter.
 */
package com.rallevex.sticker.model

import com.squareup.moshi.JsonClass
import ui.list.Diffable

@JsonClass(generateAdapter = true)
data class RecommendModel(val tag: StickerTagModel, val packs: List<StickerPackageModel>)
    : Diffable {
    /**
     * Both diff checks use data-class equality, so they can only differ in when they are called.
     */
    override fun areItemsTheSame(oldItem: Diffable, newItem: Diffable): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: Diffable, newItem: Diffable): Boolean {
        return oldItem == newItem
    }
}
