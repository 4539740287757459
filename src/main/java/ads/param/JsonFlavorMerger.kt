/*
 * Rewrites parsed JSON configuration in place. One pass replaces localized blocks with a single
 * string chosen for the device's region or language. Another lifts the entries of a channel block
 * to the top level when the build flavor is listed in it. Nested values may be real objects or
 * strings holding JSON text, and getJsonObject accepts both.
 */
package ads.param

import android.content.Context
import app.ads.util.LocaleUtils
import org.json.JSONObject

open class JsonFlavorMerger {
    fun getStringOrNull(json: JSONObject, key: String): String? {
        return runCatching { json.getString(key) }.getOrNull()
    }

    /**
     * Falls back to parsing the value's text as a JSON object; a missing key, or text that is not
     * an object, throws JSONException.
     */
    fun getJsonObject(json: JSONObject, key: String): JSONObject {
        return runCatching {
            json.getJSONObject(key)
        }.getOrNull() ?: JSONObject(json.getString(key))
    }

    fun mergeRegionOthers(context: Context, jsonOrigin: JSONObject) {
        val keysIter = jsonOrigin.keys()
        while (keysIter.hasNext()) {
            val key = keysIter.next()
            // Values that are neither objects nor JSON object text, such as numbers or plain
            // strings, make getJsonObject throw and are left unchanged.
            val jsonChild = runCatching {
                getJsonObject(jsonOrigin, key)
            }.getOrNull() ?: continue
            val keyJsonChildIter = jsonChild.keys()
            while (keyJsonChildIter.hasNext()) {
                val nextKeyName = keyJsonChildIter.next()

                if (nextKeyName != "others" && nextKeyName != "OTHERS") {
                    continue
                }
                // Upper-case OTHERS chooses by country and lower-case others by language; for
                // {"title":{"en":"Hi","others":"Hello"}}, language en sets title to "Hi" and fr
                // sets it to "Hello".
                val isUpperOthers = nextKeyName == "OTHERS"

                val resultOthers = if (isUpperOthers) {
                    val targetRegionCode =with(LocaleUtils) { context.countryCodeOfLocale }
                    // NOT HK, MO, TW, JP, KR
                    when (targetRegionCode) {
                        "TW" -> getStringOrNull(jsonChild,"zh-Hant")
                        "HK" -> getStringOrNull(jsonChild,"zh-Hant")
                        "MO" -> getStringOrNull(jsonChild,"zh-Hant")
                        "JP" -> getStringOrNull(jsonChild,"ja")
                        "KR" -> getStringOrNull(jsonChild,"ko")
                        else -> null
                    } ?: jsonChild.optString("OTHERS")
                } else {
                    val languageCode = with(LocaleUtils) { context.languageCodeOfLocale }
                    getStringOrNull(jsonChild,languageCode)
                        ?: jsonChild.optString("others")
                }
                // Putting a value under an existing key leaves the set of keys being iterated
                // unchanged, and the break ends the scan of this child after the first marker.
                jsonOrigin.put(
                    key,
                    resultOthers
                )

                break
            }
        }
    }

    /**
     * If json[key] has a "channel" array that contains flavor, every other entry of json[key] is
     * copied onto json, overwriting entries with the same name:
     * {"ad":{"channel":["g"],"interval":30},"interval":10} with flavor g ends with interval 30,
     * and "ad" itself stays.
     */
    fun mergeChannelFlavor(json: JSONObject, key: String, flavor: String) {
        if (json.has(key)) {
            val actionJson = getJsonObject(json, key)
            if (actionJson.has("channel")) {
                val channelJsonArray =
                    actionJson.getJSONArray("channel")
                val channels =
                    (0 until channelJsonArray.length()).map {
                        channelJsonArray.getString(
                            it
                        )
                    }
                if (channels.contains(flavor)) {
                    val actionJsonIter = actionJson.keys()
                    while (actionJsonIter.hasNext()) {
                        val channelActionKey = actionJsonIter.next()
                        if (channelActionKey != "channel") {
                            val value =
                                actionJson.get(channelActionKey)
                            json.put(channelActionKey, value)
                        }
                    }
                }
            }
        }
    }

}
