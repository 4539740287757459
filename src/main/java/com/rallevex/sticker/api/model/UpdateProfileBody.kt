package com.rallevex.sticker.api.model

import android.content.Context
import g.d.b.b.g.a.bu2
import m.b0
import m.g0
import org.json.JSONObject
import java.math.BigInteger
import java.nio.charset.Charset
import java.security.MessageDigest
import java.util.Locale
import java.util.TreeMap

class UpdateProfileBody {
    companion object {
        fun createBody(context: Context, birthday: Pair<String, String>?): g0 {
            // Whole seconds; this one value is signed and sent, so the signed and sent local_time
            // always match.
            val time = System.currentTimeMillis() / 1000
            val token = bu2.N0(context)
            val language = bu2.y0(context)
            val country = bu2.t0(context).lowercase(Locale.getDefault())
            // Sorted query string used as the signature input
            val result = if (birthday != null) {
                bu2.y2(
                    mapOf<Any, Any>(
                        Pair<String, String>("app_id", "YOUR_APP_ID"),
                        Pair<String, String>("token", token),
                        birthday,
                        Pair<String, String>("language_code", language),
                        Pair<String, String>("country", country),
                        Pair<String, String>("local_time", time.toString())
                    )
                ).entries.joinToString("&")
            } else {
                (bu2.y2(
                    mapOf(
                        Pair("app_id", "YOUR_APP_ID"),
                        Pair<String, String>("token", token),
                        Pair<String, String>("language_code", language),
                        Pair<String, String>("country", country),
                        Pair<String, String>("local_time", time.toString())
                    )
                ) as TreeMap<*, *>)
                    .entries
                    .joinToString("&")
            }
            // Only the signed path carries app_id. The birthday pair is signed and sent under the
            // same birthday.first key, and only when it is non-null.
            val path = "/v1.6/user/update?$result"
            val md5 = MessageDigest.getInstance("md5")
                .digest(path.toByteArray(Charset.defaultCharset()))
            // Sign 1 keeps the digest positive. toString(16) drops leading zero nibbles, so
            // padStart restores 32 hex chars: a digest starting 0x0a gives 31 chars, padded to 32.
            val hash = BigInteger(1, md5)
                .toString(16).padStart(32, '0')
            return g0.Companion.b(JSONObject().apply {
                put("token", token)
                put("sig", hash)
                put("language_code", language)
                put("country", country)
                // Sent as a number, though it was signed in its string form.
                put("local_time", time)
                if (birthday != null)
                    put(birthday.first, birthday.second)
            }.toString(), b0.f.a("application/json"))
        }
    }
}
