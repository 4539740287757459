/*
 * Converts TagsResponse to and from a JSON object with the keys "packs_count" (an integer) and
 * "tags_list" (a list of tags). fromJson walks the object, maps each key through the options table
 * to the Int or tag-list adapter built from Moshi, and skips any other key. Each field must end up
 * present and non-null, or an error naming the property and its JSON key is thrown. toJson writes
 * "packs_count" first and then "tags_list".
 */
package com.rallevex.sticker.api.model.response

import com.rallevex.sticker.model.StickerTagModel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class TagsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<TagsResponse>() {
    /**
     * selectName gives 0 for "packs_count" and 1 for "tags_list"; the when branches rely on this
     * order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("packs_count", "tags_list")

    /**
     * "packCount" is the property name given to Moshi, while the JSON key it reads is
     * "packs_count".
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(), "packCount"
    )

    private val listOfStickerTagModelAdapter: JsonAdapter<List<StickerTagModel>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                StickerTagModel::class.java
            ), emptySet(), "tags"
        )

    override fun toString(): String = "GeneratedJsonAdapter(TagsResponse)"

    override fun fromJson(reader: JsonReader): TagsResponse {
        reader.beginObject()

        // Each starts null to record that its key has not been read; a repeated key overwrites the
        // earlier value.
        var packCount: Int? = null
        var tags: List<StickerTagModel>? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    packCount = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "packCount", "packs_count", reader
                        )
                }
                1 -> {
                    // A JSON null for "tags_list" throws an unexpected-null error for
                    // tags/"tags_list"; an empty array is accepted and gives an empty list.
                    tags = listOfStickerTagModelAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "tags", "tags_list",
                            reader
                        )
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both calls are needed so that an unknown key's value, even a nested object,
                    // is passed over before the next name is read.
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // For {"tags_list":[]} packCount is still null here, so a missing-property error for
        // packCount/"packs_count" is thrown.
        return TagsResponse(
            packCount = packCount ?: throw Util.missingProperty(
                "packCount", "packs_count", reader
            ),
            tags = tags ?: throw Util.missingProperty(
                "tags", "tags_list", reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, response: TagsResponse?) {
        // Null is refused rather than written as JSON null; callers that need null output wrap
        // this adapter with nullSafe().
        if (response == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()

        writer.name("packs_count")
        intAdapter.toJson(writer, response.packCount)

        writer.name("tags_list")
        listOfStickerTagModelAdapter.toJson(writer, response.tags)

        writer.endObject()
    }
}
