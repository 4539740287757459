/*
 * Pairs a list of sticker tags with tag_packs, which is a list of pack lists. Moshi maps both from
 * the named JSON keys.
 */
package com.rallevex.sticker.api.model.response

import com.rallevex.sticker.model.StickerPackageModel
import com.rallevex.sticker.model.StickerTagModel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class RecommendResponse(
    @Json(name = "tags") val tags: List<StickerTagModel>,
    @Json(name = "tag_packs") val packs: List<List<StickerPackageModel>>
)
