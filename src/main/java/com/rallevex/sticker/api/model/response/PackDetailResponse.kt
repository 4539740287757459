/*
 * Data class for a pack detail response, mapping JSON keys such as show_times and collect_times
 * onto camelCase properties.
 */
package com.rallevex.sticker.api.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every property is a mutable var with a default of 0 or an empty string, so the class can be
 * built with no arguments.
 */
@JsonClass(generateAdapter = true)
data class PackDetailResponse(
        @Json(name = "show_times") var showTimes: Int = 0,
        @Json(name = "collect_times") var collectTimes: Int = 0,
        @Json(name = "way") var way: String = "",
        @Json(name = "part") var part: String = "",
        @Json(name = "bucket") var bucket: String = "",
        @Json(name = "region") var region: String = "",
        @Json(name = "telegram") var telegramUrl: String = "",
)
