/*
 * Carries the four required, non-null string fields of an upload token reply: code, bucket, token
 * and region.
 */
package com.rallevex.sticker.api.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UploadTokenResponse(
    @Json(name = "code")
    val code: String,
    @Json(name = "bucket")
    val bucket: String,
    @Json(name = "token")
    val token: String,
    @Json(name = "region")
    val region: String
)
