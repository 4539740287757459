/*
 * Pairs a sticker package with its stickers and a mutable checked flag.
 */
package com.rallevex.sticker.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StickerPackDetail(
    val packageModel: StickerPackageModel,
    val stickers: List<StickerModel>, var checked: Boolean = false
)
