/*
 * Converts between a JSON artist object and ArtistResponse using Moshi's streaming reader and
 * writer. fromJson matches each key against the options table and decodes its value with the
 * shared String or Int adapter into a local nullable. ArtistResponse is built only after the
 * object closes, so all twelve keys must have appeared with non-null values. toJson writes the
 * same twelve keys, so its output reads back through fromJson.
 */
package com.rallevex.sticker.api.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ArtistResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ArtistResponse>() {
    /**
     * selectName returns a key's position in this list, so the when branches in fromJson depend on
     * this order; inserting a key in the middle shifts every later index.
     */
    private val options: JsonReader.Options =  JsonReader.Options.of(
        "user_name",
        "signature",
        "avatar",
        "way",
        "part",
        "bucket",
        "region",
        "instagram",
        "facebook",
        "views_times",
        "collect_times",
        "sticker_num"
    )
    
    /**
     * One String adapter serves all nine string fields; the name passed with it only labels lookup
     * errors.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "userName")
    
    /**
     * Shared by the three count fields, views_times, collect_times and sticker_num.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "viewTimes")

    override fun toString(): String = "GeneratedJsonAdapter(ArtistResponse)"

    /**
     * Each local starts as null to mean "not seen yet"; a key repeated in the object overwrites
     * the earlier value, so the last occurrence wins.
     */
    override fun fromJson(reader: JsonReader): ArtistResponse {
        reader.beginObject()
        var userName: String? = null
        var signature: String? = null
        var avatar: String? = null
        var avatarWay: String? = null
        var avatarPart: String? = null
        var avatarBucket: String? = null
        var avatarRegion: String? = null
        var instagram: String? = null
        var facebook: String? = null
        var viewTimes: Int? = null
        var collectTimes: Int? = null
        var stickerNum: Int? = null
        while (reader.hasNext()) {
            // Returns the key's index in options, or -1 for any key not in the table.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown field: skip its name and value
                    reader.skipName()
                    // Extra keys are tolerated and never reach the result.
                    reader.skipValue()
                }
                // A JSON null for a known key fails here with unexpectedNull, which is a different
                // error from the missing-key check after the loop.
                0 -> userName = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("userName", "user_name", reader)
                1 -> signature = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("signature", "signature", reader)
                2 -> avatar = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("avatar", "avatar", reader)
                3 -> avatarWay = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("avatarWay", "way", reader)
                4 -> avatarPart = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("avatarPart", "part", reader)
                5 -> avatarBucket = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("avatarBucket", "bucket", reader)
                6 -> avatarRegion = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("avatarRegion", "region", reader)
                7 -> instagram = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("instagram", "instagram", reader)
                8 -> facebook = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("facebook", "facebook", reader)
                // For example, "views_times": 3 yields viewTimes = 3; a value that is not an
                // integer fails inside the adapter.
                9 -> viewTimes = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("viewTimes", "views_times", reader)
                10 -> collectTimes = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("collectTimes", "collect_times", reader)
                11 -> stickerNum = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("stickerNum", "sticker_num", reader)
            }
        }
        // Runs only after the loop has consumed every name, and leaves the reader positioned after
        // the closing brace for the caller.
        reader.endObject()
        // Any key never seen leaves its local null, and missingProperty reports both the Kotlin
        // name and the JSON key; for example, an object without "sticker_num" fails here even if
        // the other eleven keys are present.
        return ArtistResponse(userName = userName ?: throw Util.missingProperty("userName", "user_name", reader),
                signature = signature ?: throw Util.missingProperty("signature", "signature", reader),
                avatar = avatar ?: throw Util.missingProperty("avatar", "avatar", reader),
                avatarWay = avatarWay ?: throw Util.missingProperty("avatarWay", "way", reader),
                avatarPart = avatarPart ?: throw Util.missingProperty("avatarPart", "part", reader),
                avatarBucket = avatarBucket ?: throw Util.missingProperty("avatarBucket", "bucket", reader),
                avatarRegion = avatarRegion ?: throw Util.missingProperty("avatarRegion", "region", reader),
                instagram = instagram ?: throw Util.missingProperty("instagram", "instagram", reader),
                facebook = facebook ?: throw Util.missingProperty("facebook", "facebook", reader),
                viewTimes = viewTimes ?: throw Util.missingProperty("viewTimes", "views_times", reader),
                collectTimes = collectTimes ?: throw Util.missingProperty("collectTimes", "collect_times", reader),
                stickerNum = stickerNum ?: throw Util.missingProperty("stickerNum", "sticker_num", reader))
    }

    /**
     * A null value is rejected outright; wrapping the adapter with nullSafe() writes JSON null
     * instead.
     */
    override fun toJson(writer: JsonWriter, response: ArtistResponse?) {
        if (response == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as options, with none skipped, so the output always
        // holds all twelve keys.
        writer.beginObject()
        writer.name("user_name")
        stringAdapter.toJson(writer, response.userName)
        writer.name("signature")
        stringAdapter.toJson(writer, response.signature)
        writer.name("avatar")
        stringAdapter.toJson(writer, response.avatar)
        writer.name("way")
        stringAdapter.toJson(writer, response.avatarWay)
        writer.name("part")
        stringAdapter.toJson(writer, response.avatarPart)
        writer.name("bucket")
        stringAdapter.toJson(writer, response.avatarBucket)
        writer.name("region")
        stringAdapter.toJson(writer, response.avatarRegion)
        writer.name("instagram")
        stringAdapter.toJson(writer, response.instagram)
        writer.name("facebook")
        stringAdapter.toJson(writer, response.facebook)
        writer.name("views_times")
        intAdapter.toJson(writer, response.viewTimes)
        writer.name("collect_times")
        intAdapter.toJson(writer, response.collectTimes)
        writer.name("sticker_num")
        intAdapter.toJson(writer, response.stickerNum)
        writer.endObject()
    }
}
