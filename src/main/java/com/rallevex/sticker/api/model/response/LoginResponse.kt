/*
 * Data class for a login response whose nine String properties are read from JSON keys, some under
 * other names.
 */
package com.rallevex.sticker.api.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * No property is nullable or has a default, so the adapter requires every key to be present and
 * non-null.
 */
@JsonClass(generateAdapter = true)
data class LoginResponse(
    @Json(name = "name") val userName: String,
    @Json(name = "avatar") val avatar: String,
    @Json(name = "signature") val signature: String,
    @Json(name = "uuid") val userId: String,
    @Json(name = "bucket_name") val bucket: String,
    @Json(name = "region") val region: String,
    @Json(name = "instagram") val instagram: String,
    @Json(name = "facebook") val facebook: String,
    @Json(name = "token") val token: String
)
