/*
 * A Moshi-serializable pair of a path and a count, read from the JSON fields "path" and "total".
 */
package com.rallevex.sticker.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Emoji(
    @Json(name = "path")
    val path: String,
    @Json(name = "total")
    val count: Int
)
