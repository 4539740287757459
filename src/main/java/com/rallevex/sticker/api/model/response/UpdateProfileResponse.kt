/*
 * Holds the bucket name and region that Moshi maps from the JSON keys "bucket_name" and "region".
 */
package com.rallevex.sticker.api.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateProfileResponse(
    @param:Json(name = "bucket_name") val bucket: String,
    @param:Json(name = "region") val region: String
)
