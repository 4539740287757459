/*
 * Holds a pack count from the JSON key "packs_num" and a list of packages from "packs".
 */
package com.rallevex.sticker.api.model.response

import com.rallevex.sticker.model.StickerPackageModel

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TagDetailResponse(
    @param:Json(name = "packs_num") val num: Int,
    @param:Json(name = "packs") val packs: List<StickerPackageModel>
)
