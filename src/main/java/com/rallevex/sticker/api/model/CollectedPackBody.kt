/*
 * Builds the signed request body for listing the user's collected packs. createBody gathers the
 * country, language, user token and Unix time in seconds, then signs them against a fixed path
 * that, unlike CollectBody's, has no pack code.
 */
package com.rallevex.sticker.api.model

import app.sticker.util.getCountry
import app.sticker.util.getLanguage
import app.sticker.util.getUserToken
import android.content.Context
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigInteger
import java.nio.charset.Charset
import java.security.MessageDigest
import java.util.Locale

@JsonClass(generateAdapter = true)
data class CollectedPackBody(
    @Json(name = "token") val token: String,
    @Json(name = "country") val country: String,
    @Json(name = "language_code") val language: String,
    @Json(name = "local_time") val timestamp: Long,
    @Json(name = "sig") val sig: String
) {
    companion object {
        private const val APP_ID = "YOUR_APP_ID"

        fun createBody(
            context: Context
        ): CollectedPackBody {
            val time =
                System.currentTimeMillis() / 1000
            val country =
                getCountry(context).lowercase(Locale.ROOT)
            val language =
                getLanguage(context)
            val token =
                getUserToken(context)

            // Sorted-map order puts app_id, country, language_code, local_time and token in that
            // sequence as key=value pairs joined by &, so the signed query does not depend on the
            // mapOf order.
            val params =
                mapOf(
                    "app_id" to APP_ID,
                    "token" to token,
                    "country" to country,
                    "local_time" to time.toString(),
                    "language_code" to language
                ).toSortedMap().run {
                    entries.joinToString("&")
                }
            val packs =
                "/v1.6/users/packs/collected?$params"

            // Named arguments keep each value in its place even though language precedes timestamp
            // in the constructor. sig is the zero-padded, 32-digit lowercase-hex MD5 of the path,
            // encoded in the platform default charset.
            return CollectedPackBody(
                token = token,
                country = country,
                timestamp = time,
                language = language,
                sig = MessageDigest.getInstance("md5")
                    .digest(packs.toByteArray(Charset.defaultCharset()))
                    .let { BigInteger(1, it) }
                    .toString(16)
                    .padStart(32, '0')
            )
        }
    }


}
