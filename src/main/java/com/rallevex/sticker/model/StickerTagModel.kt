/*
 * Holds a tag record for Moshi's generated adapter; JSON name fills tagName, and each absent key
 * takes its default.
 */
package com.rallevex.sticker.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StickerTagModel(
    @Json(name = "id") val id: Int = 0,

    @Json(name = "name") val tagName: String = "",

    @Json(name = "sort") val sort: Int = 0,

    @Json(name = "local_name") val localName: String = ""
)
