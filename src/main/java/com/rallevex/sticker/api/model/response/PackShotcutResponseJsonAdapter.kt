/*
 * Converts PackShotcutResponse to and from a JSON object with eight required keys. It uses a
 * String adapter shared by six properties, a List<String> adapter and an Int adapter, all taken
 * from the given Moshi. fromJson collects values into nullable locals and skips unknown keys. It
 * builds the object only after the whole JSON object has been read, and throws if any key was
 * absent or null. toJson writes all eight keys in a fixed order.
 */
package com.rallevex.sticker.api.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class PackShotcutResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PackShotcutResponse>() {
    /**
     * The position of each name must match the when branches in fromJson: user_id is 0 and
     * sticker_num is 7.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("user_id", "name", "author", "url_list", "bucket", "region",
            "preview", "sticker_num")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "userId")

    /**
     * Types.newParameterizedType builds the List<String> type, so Moshi returns an adapter that
     * knows the element type rather than one for a raw List.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java,
            String::class.java), emptySet(), "urlList")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "stickerNum")

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("PackShotcutResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): PackShotcutResponse {
        reader.beginObject()
        var userId: String? = null
        var name: String? = null
        var author: String? = null
        var urlList: List<String>? = null
        var bucket: String? = null
        var region: String? = null
        var preview: String? = null
        var stickerNum: Int? = null
        // There is no mask here, because every property is required. Presence is checked only
        // through the null locals after the loop.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null throws unexpectedNull at once, and a repeated key keeps
                // the later value.
                0 -> userId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId", "user_id",
                        reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                2 -> author = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("author", "author",
                        reader)
                3 -> urlList = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("urlList",
                        "url_list", reader)
                4 -> bucket = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bucket", "bucket",
                        reader)
                5 -> region = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("region", "region",
                        reader)
                6 -> preview = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("preview", "preview",
                        reader)
                7 -> stickerNum = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("stickerNum",
                        "sticker_num", reader)
            }
        }
        reader.endObject()
        // Missing keys are checked in parameter order, so if both user_id and name are absent the
        // error names userId. The check runs after endObject, so the whole object is read before
        // it can fail.
        return PackShotcutResponse(
            userId = userId ?: throw Util.missingProperty("userId", "user_id", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            author = author ?: throw Util.missingProperty("author", "author", reader),
            urlList = urlList ?: throw Util.missingProperty("urlList", "url_list", reader),
            bucket = bucket ?: throw Util.missingProperty("bucket", "bucket", reader),
            region = region ?: throw Util.missingProperty("region", "region", reader),
            preview = preview ?: throw Util.missingProperty("preview", "preview", reader),
            stickerNum = stickerNum ?: throw Util.missingProperty("stickerNum", "sticker_num", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: PackShotcutResponse?) {
        // A null value throws, so callers must wrap this adapter with nullSafe() to write JSON
        // null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Every call writes all eight keys: url_list through the list adapter and sticker_num
        // through the Int adapter.
        writer.beginObject()
        writer.name("user_id")
        stringAdapter.toJson(writer, value.userId)

        writer.name("name")
        stringAdapter.toJson(writer, value.name)

        writer.name("author")
        stringAdapter.toJson(writer, value.author)

        writer.name("url_list")
        listOfStringAdapter.toJson(writer, value.urlList)

        writer.name("bucket")
        stringAdapter.toJson(writer, value.bucket)

        writer.name("region")
        stringAdapter.toJson(writer, value.region)

        writer.name("preview")
        stringAdapter.toJson(writer, value.preview)

        writer.name("sticker_num")
        intAdapter.toJson(writer, value.stickerNum)

        writer.endObject()
    }
}
