/*
 * Holds a pack count from the JSON key "packs_count" and a list of tags from "tags_list".
 */
package com.rallevex.sticker.api.model.response

import com.rallevex.sticker.model.StickerTagModel

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TagsResponse(
    @param:Json(name = "packs_count") val packCount: Int,
    @param:Json(name = "tags_list") val tags: List<StickerTagModel>
)
