/*
 * Request model for email code verification, serialized by Moshi; every construction stamps the
 * current time in seconds and an MD5 signature over the fields plus the app id.
 */
package com.rallevex.sticker.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigInteger
import java.nio.charset.Charset
import java.security.MessageDigest

@JsonClass(generateAdapter = true)
data class VerifyBody(
    @Json(name = "email") val email: String,
    @Json(name = "country") val country: String,
    @Json(name = "language_code") val language: String,
    @Json(name = "local_time") var time: Long = 0,
    @Json(name = "sig") var sig: String = "",
) {
    init {
        // Timestamp and signature are always recomputed on construction
        time = System.currentTimeMillis() / 1000
        // Must follow the time assignment, because the signed string includes local_time.
        sig = getIdentity()
    }

    /**
     * Signs the same way as the profile update: sorted key=value pairs joined by &, appended to
     * the verify path, hashed and padded to 32 hex digits.
     */
    fun getIdentity(): String {
        val data = mapOf(
                "app_id" to "YOUR_APP_ID",
                "email" to email,
                "country" to country,
                "local_time" to time,
                "language_code" to language
        ).toSortedMap().entries.joinToString("&")
        val path = "/v1.6/verify/code?$data"
        val md5 = MessageDigest.getInstance("md5").digest(path.toByteArray(Charset.defaultCharset()))
        return BigInteger(1, md5).toString(16).padStart(32, '0')
    }
}
