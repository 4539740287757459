/*
 * Converts SearchResponse to and from a JSON object with the keys "packs_num" (an integer) and
 * "packs" (a list of packages). fromJson matches each key through the options table, delegates the
 * value to the Int adapter or the list adapter built from Moshi, and skips any other key. After
 * the object ends, each field must have been seen with a non-null value, or a
 * JsonDataException-style error is raised. toJson writes "packs_num" and then "packs".
 */
package com.rallevex.sticker.api.model.response

import com.rallevex.sticker.model.StickerPackageModel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SearchResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SearchResponse>() {
    /**
     * Index 0 is "packs_num" and index 1 is "packs", matching the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("packs_num", "packs")

    /**
     * "num" is passed as the property name; the JSON key it reads is "packs_num".
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(), "num"
    )

    private val listOfStickerPackageModelAdapter: JsonAdapter<List<StickerPackageModel>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                StickerPackageModel::class.java
            ), emptySet(), "packs"
        )

    override fun toString(): String = "GeneratedJsonAdapter(SearchResponse)"

    override fun fromJson(reader: JsonReader): SearchResponse {
        reader.beginObject()

        // Null here means the key has not been read yet; if a key repeats, its later value
        // replaces the earlier one.
        var num: Int? = null
        var packs: List<StickerPackageModel>? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for "packs_num" throws an unexpected-null error naming both num
                    // and "packs_num". The count is taken as sent and is not compared with the
                    // list size.
                    num = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "num", "packs_num",
                            reader
                        )
                }
                1 -> {
                    packs = listOfStickerPackageModelAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "packs",
                            "packs", reader
                        )
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both calls are needed to step past an unknown key and its whole value,
                    // including nested objects or arrays.
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // An object such as {"packs":[]} ends the loop with num still null, so this throws a
        // missing-property error for num/"packs_num".
        return SearchResponse(
            num = num ?: throw Util.missingProperty(
                "num", "packs_num", reader
            ),
            packs = packs ?: throw Util.missingProperty(
                "packs", "packs", reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, response: SearchResponse?) {
        // Rejects null instead of writing JSON null; wrap the adapter with nullSafe() to allow
        // null.
        if (response == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()

        writer.name("packs_num")
        intAdapter.toJson(writer, response.num)

        writer.name("packs")
        listOfStickerPackageModelAdapter.toJson(writer, response.packs)

        writer.endObject()
    }
}
