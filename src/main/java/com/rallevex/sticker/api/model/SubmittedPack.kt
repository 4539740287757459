/*
 * Describes a submitted sticker pack as exchanged in JSON. @JsonClass(generateAdapter = true) has
 * Moshi's code generator build its adapter, and each @Json name maps a snake_case key to its
 * property.
 */
package com.rallevex.sticker.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * No property is nullable or has a default, so each of the thirteen keys must be present and
 * non-null; "urls" fills stickers.
 */
@JsonClass(generateAdapter = true)
data class SubmittedPack(
    @Json(name = "name")
    val name: String,
    @Json(name = "author")
    val publisher: String,
    @Json(name = "code")
    val code: String,
    @Json(name = "user_id")
    val userId: String,
    @Json(name = "bucket")
    val bucket: String,
    @Json(name = "region")
    val region: String,
    @Json(name = "preview")
    val preview: String,
    @Json(name = "tag_id")
    val tagID: Int,
    @Json(name = "identifier")
    val identifier: String,
    @Json(name = "search_status")
    val searchStatus: Int,
    @Json(name = "sticker_num")
    val stickerNum: Int,
    @Json(name = "hot")
    val hot: Int,
    @Json(name = "urls")
    val stickers: List<String>
)
