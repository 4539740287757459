/*
 * Builds the login request body and signs it when it is constructed. The init block sets
 * local_time to the current Unix time in seconds. It then computes sig from every field through
 * getIdentity, so the signature covers the timestamp set just before it.
 */
package com.rallevex.sticker.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigInteger
import java.nio.charset.Charset
import java.security.MessageDigest

@JsonClass(generateAdapter = true)
data class LoginBody (
    @Json(name = "three_part_id") val threePartId: String,
    @Json(name = "login_way") val loginWay: String,
    @Json(name = "uuid") val uuid: String,
    @Json(name = "country") val country: String,
    @Json(name = "user_name") val userName: String,
    @Json(name = "local_time") var timestamp: Long = 0,
    @Json(name = "token") var token: String = "",
    @Json(name = "language_code") var languageCode: String = "",
    @Json(name = "email_code") val email_code: String = "",
    @Json(name = "sig") var sig: String = ""
) {

    /**
     * Any local_time or sig passed to the constructor is replaced here. Sig is not recomputed if
     * token or languageCode change later.
     */
    init {
        timestamp = System.currentTimeMillis()/1000
        sig = getIdentity()
    }

    // MD5 over the sorted query string of the login request, zero-padded to 32 hex digits
    fun getIdentity(): String {
        val data = mapOf(
          "app_id" to "YOUR_APP_ID",
          "three_part_id" to threePartId,
          "login_way" to loginWay,
          "email_code" to email_code,
          "uuid" to uuid,
          "country" to country,
          "user_name" to userName,
          "local_time" to timestamp.toString(),
          "token" to token,
          "language_code" to languageCode
        ).toSortedMap()

        // The sorted entries render as key=value, so app_id comes first and uuid comes last.
        val urlQuery = "/v1.6/user/login?" + data.entries.joinToString("&")
        val res =
            BigInteger(1, MessageDigest.getInstance("md5").digest(urlQuery.toByteArray(Charset.defaultCharset()))).toString(16)
        // toString(16) drops leading zeros. For example, a digest starting with byte 0x0a gives 31
        // digits, which are padded back to 32.
        return res.padStart(32, '0')
    }

}
