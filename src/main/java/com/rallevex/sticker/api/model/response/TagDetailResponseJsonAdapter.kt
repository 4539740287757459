/*
 * Converts TagDetailResponse to and from a JSON object with the keys "packs_num" (an integer) and
 * "packs" (a list of packages). fromJson matches each key through the options table, hands the
 * value to the Int adapter or the list adapter obtained from Moshi, and skips other keys. Both
 * values must be present and non-null once the object closes, or a missing-property or
 * unexpected-null error is thrown. toJson emits the keys in the order "packs_num" then "packs".
 */
package com.rallevex.sticker.api.model.response

import com.rallevex.sticker.model.StickerPackageModel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class TagDetailResponseJsonAdapter(moshi: Moshi) : JsonAdapter<TagDetailResponse>() {
    /**
     * Index 0 is "packs_num" and index 1 is "packs"; the when branches depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("packs_num", "packs")

    /**
     * "num" is the property name passed to Moshi, while the JSON key it reads is "packs_num".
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

    override fun toString(): String = "GeneratedJsonAdapter(TagDetailResponse)"

    override fun fromJson(reader: JsonReader): TagDetailResponse {
        reader.beginObject()

        // Null marks a key not yet read; a key that appears twice keeps its last value.
        var num: Int? = null
        var packs: List<StickerPackageModel>? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for "packs_num" throws an unexpected-null error that names num
                    // and "packs_num".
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
                    // Skipping the unknown name and then its value keeps the reader aligned on the
                    // next key, whatever the value's nesting.
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // For {"packs_num":3} the loop ends with packs still null, so this throws a
        // missing-property error for packs/"packs".
        return TagDetailResponse(
            num = num ?: throw Util.missingProperty(
                "num", "packs_num", reader
            ),
            packs = packs ?: throw Util.missingProperty(
                "packs", "packs", reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, response: TagDetailResponse?) {
        // Null is refused instead of being written as JSON null; use nullSafe() on this adapter to
        // permit it.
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
