/*
 * Builds a request body for sending a sticker pack to Telegram and declares its JSON shape.
 * createBody reads the device country and language, hashes them with a seconds timestamp into sig,
 * and returns a body holding the same values that went into the hash.
 */
package com.rallevex.sticker.api.model

import android.content.Context
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.sticker.util.getCountry
import app.sticker.util.getLanguage
import java.math.BigInteger
import java.nio.charset.Charset
import java.security.MessageDigest
import java.util.Locale

@JsonClass(generateAdapter = true)
data class TelegramBody(
    @Json(name = "country")
    val country: String,
    @Json(name = "language_code")
    val language: String,
    @Json(name = "local_time")
    val timestamp: Long,
    @Json(name = "sig")
    val sig: String,
    @Json(name = "telegram")
    val telegram: String
) {
    companion object {
        // The signature is the zero-padded MD5 of the request path with its sorted query parameters.
        fun createBody(context: Context, code: String, telegram: String): TelegramBody {
            // The timestamp is in seconds, not milliseconds, and this exact value is both hashed
            // and sent.
            val timestamp = System.currentTimeMillis() / 1000

            val country = getCountry(context).lowercase(Locale.ROOT)
            val language = getLanguage(context)

            // The sorted map fixes the key order as app_id, country, language_code, local_time.
            // Each entry prints as key=value, and the entries are joined with &.
            val params = (
                    mapOf(
                            "app_id" to "YOUR_APP_ID",
                            "country" to country,
                            "local_time" to timestamp.toString(),
                            "language_code" to language,
                    ).toSortedMap()
            ).entries.joinToString(separator = "&")


            val path = "/v1.6/packs/$code/telegram?$params"

            val md5 = MessageDigest.getInstance("md5")
            // Signum 1 keeps the number non-negative. The padding restores the leading zero digits
            // that toString(16) drops.
            val sig = BigInteger(1, md5.digest(path.toByteArray(Charset.defaultCharset()))).toString(16).padStart(32, '0')
            return TelegramBody(country, language, timestamp, sig, telegram)
        }
    }
}
