/*
 * Holds the pack lists from an upload reply, with the JSON key submitted read into reviewingPacks
 * and published read into publishedPacks.
 */
package com.rallevex.sticker.api.model.response

import com.rallevex.sticker.api.model.SubmittedPack
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UploadPacksResponse(
    @Json(name = "submitted")
    val reviewingPacks: List<SubmittedPack>,
    @Json(name = "published")
    val publishedPacks: List<SubmittedPack>
)
