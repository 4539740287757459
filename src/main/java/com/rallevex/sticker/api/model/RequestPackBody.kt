/*
 * Holds the JSON body for a sticker pack request, with the property-to-key mapping given by the
 * @Json names. createBody fills it from a StickerPackageModel, the device country and language,
 * and the current time. It also computes sig as an MD5 hex digest over the same values, so the
 * body and its signature always agree.
 */
package com.rallevex.sticker.api.model

import android.content.Context
import com.rallevex.sticker.model.StickerPackageModel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.sticker.util.getCountry
import app.sticker.util.getLanguage
import java.math.BigInteger
import java.nio.charset.Charset
import java.security.MessageDigest
import java.util.Locale

/**
 * Two keys differ from their property names: publisher is sent as "author" and tags as "title".
 */
@JsonClass(generateAdapter = true)
data class RequestPackBody(
    @Json(name = "user_id")
    var userId: String,

    @Json(name = "identifier")
    var identifier: String,

    @Json(name = "code")
    var code: String,

    @Json(name = "name")
    var name: String,

    @Json(name = "author")
    var publisher: String,

    @Json(name = "preview")
    var preview: String,

    @Json(name = "sticker_num")
    var stickerNum: Int,

    @Json(name = "country")
    var country: String,

    @Json(name = "submits")
    var submits: Boolean,

    @Json(name = "contcat")
    val contcat:String,

    @Json(name = "title")
    val tags: String,

    @Json(name = "local_time")
    val timestamp: Long,

    @Json(name = "language_code")
    val language: String,

    @Json(name = "sig")
    val sig: String
) {
    companion object{
        fun createBody(pack: StickerPackageModel, context: Context, isSubmit: Boolean, tags: String  = ""): RequestPackBody {
            // Seconds since the epoch. The same value goes into both the signed string and the
            // body, so they match.
            val timestamp = System.currentTimeMillis() / 1000
            // Locale.ROOT keeps the lowercasing free of locale-specific case rules, such as the
            // Turkish dotless i.
            val country = getCountry(context).lowercase(Locale.ROOT)
            val language = getLanguage(context)

            // Every value is a string here. app_id is signed but not sent in the body, and submits
            // is signed as "True" or "False" while the body carries a Boolean.
            val params = mapOf(
                "app_id" to "YOUR_APP_ID",
                "country" to country,
                "local_time" to timestamp.toString(),
                "language_code" to language,
                "user_id" to pack.userId,
                "identifier" to pack.identifier,
                "code" to pack.code,
                "name" to pack.name,
                "author" to pack.publisher,
                "preview" to pack.preview,
                "sticker_num" to pack.stickerNum.toString(),
                "contcat" to "",
                "title" to tags,
                "submits" to if(isSubmit) "True" else "False",
            )
            // Signature: md5 of the request path with its parameters sorted by key
            val sortedSet = params.toSortedMap().entries
            // Each sorted entry prints as key=value. The string starts
            // "/v1.6/packs?app_id=…&author=…&code=…" and ends "…&title=…&user_id=…". Values are
            // not URL-encoded.
            val url = "/v1.6/packs?" + sortedSet.joinToString("&")
            // The bytes depend on the platform default charset.
            val md5 = MessageDigest.getInstance("md5").digest(url.toByteArray(Charset.defaultCharset()))
            // The 1 makes the digest positive. toString(16) drops leading zeros, which padStart
            // puts back: a digest starting with byte 0x0a yields 31 hex digits, then gets one '0'
            // prepended.
            val sig = BigInteger(1, md5).toString(16).padStart(32, '0')
            return RequestPackBody(
                userId = pack.userId,
                identifier = pack.identifier,
                code = pack.code,
                name = pack.name,
                publisher = pack.publisher,
                preview = pack.preview,
                stickerNum = pack.stickerNum,
                country = country,
                submits = isSubmit,
                contcat = "",
                tags = tags,
                timestamp = timestamp,
                language = language,
                sig = sig
            )
        }
    }
}
