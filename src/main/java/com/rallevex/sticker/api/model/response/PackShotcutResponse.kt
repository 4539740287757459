/*
 * Holds a sticker pack summary with eight required properties, each bound to a snake_case JSON
 * key. Its adapter rejects any missing or null key.
 */
package com.rallevex.sticker.api.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class PackShotcutResponse(
    @Json(name = "user_id") val userId: String,
    @Json(name = "name") val name: String,
    @Json(name = "author") val author: String,
    @Json(name = "url_list") val urlList: List<String>,
    @Json(name = "bucket") val bucket: String,
    @Json(name = "region") val region: String,
    @Json(name = "preview") val preview: String,
    @Json(name = "sticker_num") val stickerNum: Int
)
