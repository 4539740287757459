/*
 * Builds the signed JSON body for a profile update. createBody reads the stored token, language
 * and country and takes the current time in seconds. It joins these with the app id and an
 * optional birthday pair into a key-sorted query string. It then MD5-hashes "/v1.6/user/update?"
 * plus that string and sends the hex digest as sig next to the same values, except the app id.
 */
package com.rallevex.sticker.api.model

import android.content.Context
import app.sticker.util.getCountry
import app.sticker.util.getLanguage
import app.sticker.util.getUserToken
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import java.math.BigInteger
import java.nio.charset.Charset
import java.security.MessageDigest
import java.util.Locale
import java.util.TreeMap

class UpdateProfileBody {
    companion object {
        fun createBody(context: Context, birthday: Pair<String, String>?): RequestBody {
            val time = System.currentTimeMillis() / 1000
            val token = getUserToken(context)
            val language = getLanguage(context)
            val country = getCountry(context).lowercase(Locale.ROOT)
            // Sorted query string used as the signature input
            val result = if (birthday != null) {
                    // Sorted map entries print as key=value, so keys come out as app_id, country,
                    // language_code, local_time, token, with the caller's birthday key placed by
                    // its name; values are not URL-encoded.
                    mapOf<String, String>(
                        Pair<String, String>("app_id", "YOUR_APP_ID"),
                        Pair<String, String>("token", token),
                        birthday,
                        Pair<String, String>("language_code", language),
                        Pair<String, String>("country", country),
                        Pair<String, String>("local_time", time.toString())
                    ).toSortedMap().entries.joinToString("&")
            } else {
                (
                    mapOf(
                        Pair("app_id", "YOUR_APP_ID"),
                        Pair<String, String>("token", token),
                        Pair<String, String>("language_code", language),
                        Pair<String, String>("country", country),
                        Pair<String, String>("local_time", time.toString())
                    ).toSortedMap() as TreeMap<*, *>)
                    .entries
                    .joinToString("&")
            }
            val path = "/v1.6/user/update?$result"
            val md5 = MessageDigest.getInstance("md5")
                .digest(path.toByteArray(Charset.defaultCharset()))
            // Signum 1 keeps the number positive; toString(16) drops leading zero digits, so a
            // digest starting with byte 0x0a would yield 31 characters without padStart.
            val hash = BigInteger(1, md5)
                .toString(16).padStart(32, '0')
            return JSONObject().apply {
                put("token", token)
                put("sig", hash)
                put("language_code", language)
                put("country", country)
                // Sent as a JSON number, the same seconds value that was signed as text.
                put("local_time", time)
                if (birthday != null)
                    put(birthday.first, birthday.second)
            }.toString().toRequestBody("application/json".toMediaType())
        }
    }
}
