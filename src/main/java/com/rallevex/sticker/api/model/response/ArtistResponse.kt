/*
 * Holds an artist profile that Moshi reads from snake_case keys. The avatar's location arrives as
 * separate way, part, bucket and region fields. Every property is non-null, so a missing or null
 * key makes parsing fail.
 */
package com.rallevex.sticker.api.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ArtistResponse(
    @Json(name = "user_name") val userName: String,
    @Json(name = "signature") val signature: String,
    @Json(name = "avatar") val avatar: String,
    @Json(name = "way") val avatarWay: String,
    @Json(name = "part") val avatarPart: String,
    @Json(name = "bucket") val avatarBucket: String,
    @Json(name = "region") val avatarRegion: String,
    @Json(name = "instagram") val instagram: String,
    @Json(name = "facebook") val facebook: String,
    @Json(name = "views_times") val viewTimes: Int,
    @Json(name = "collect_times") val collectTimes: Int,
    @Json(name = "sticker_num") val stickerNum: Int
)
