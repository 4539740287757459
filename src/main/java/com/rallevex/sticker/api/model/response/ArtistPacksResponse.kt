/*
 * Carries an artist's sticker pack list and its count, read by Moshi from the packs_num and
 * packs_list JSON keys.
 */
package com.rallevex.sticker.api.model.response

import com.rallevex.sticker.model.StickerPackageModel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ArtistPacksResponse(
    @Json(name = "packs_num") val num: Int,
    @Json(name = "packs_list") val packs: List<StickerPackageModel>
)
