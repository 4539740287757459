/*
 * Builds the signed request body for deleting a user account, which Moshi serializes through a
 * generated adapter. createBody reads country, language and token from the context and signs them
 * together with the reason fields and a timestamp in seconds. It stores the resulting hex MD5
 * signature in sig.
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
data class DeleteAccountBody(
    @Json(name = "token")
    val token: String,
    @Json(name = "country")
    val country: String,
    @Json(name = "local_time")
    val timestamp: Long,
    @Json(name = "language_code")
    val language: String,
    @Json(name = "sig")
    val sig: String,
    @Json(name = "uuid")
    val uuid: String,
    @Json(name = "reason_type")
    val reasonType: String,
    @Json(name = "reason")
    val reason: String
){
    companion object{
    fun createBody(context: Context,uuid:String,reasonType:String,reason:String): DeleteAccountBody{
        // Whole seconds: 1700000123456 ms gives 1700000123, and the same value goes into both the
        // signed string and the body.
        val timestamp = System.currentTimeMillis() / 1000
        val country = getCountry(context).lowercase(Locale.ROOT)
        val language = getLanguage(context)
        val token = getUserToken(context)
        // The signed set adds app_id, which the body omits, and leaves out uuid.
        val parameter = mapOf(
            "app_id" to "YOUR_APP_ID",
            "token" to token,
            "country" to country,
            "local_time" to timestamp.toString(),
            "language_code" to language,
            "reason_type" to reasonType,
            "reason" to reason )
        val stringList = mutableListOf<String>()
        // parameters sorted by key
        val map = parameter.toSortedMap()
        // Natural String order puts app_id first and token last, and the values are joined without
        // URL encoding.
        for (p in map) {
            stringList.add("${p.key}=${p.value}")
        }
        val url = "/v1.6/user/deleteAccount?" + stringList.joinToString("&")
        // signature: MD5 of the path and sorted query, as 32 hex digits
        val digest = MessageDigest.getInstance("md5").digest(url.toByteArray(Charset.defaultCharset()))
        // Sign bit 1 keeps the hash positive, toString(16) drops leading zero digits, and padStart
        // restores them.
        val sig = BigInteger(1, digest).toString(16).padStart(32, '0')
        return DeleteAccountBody(
            token,country,timestamp,language,sig,uuid,reasonType,reason
        )
    }
    }
}
