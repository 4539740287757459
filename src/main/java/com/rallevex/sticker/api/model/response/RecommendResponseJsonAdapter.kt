/*
 * Converts RecommendResponse to and from a JSON object with the keys "tags" and "tag_packs", where
 * "tag_packs" holds a list of lists of packages. fromJson reads the object once and matches each
 * key against the options table. It hands each matched value to an element adapter that Moshi
 * resolves in the constructor, and it skips unknown keys. Both keys are required and neither may
 * be null. toJson writes the two keys back in a fixed order.
 */
package com.rallevex.sticker.api.model.response

import com.rallevex.sticker.model.StickerPackageModel
import com.rallevex.sticker.model.StickerTagModel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class RecommendResponseJsonAdapter(moshi: Moshi) : JsonAdapter<RecommendResponse>() {
    /**
     * selectName returns the position in this table, 0 for "tags" and 1 for "tag_packs", so
     * reordering these strings means changing the when branches too.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("tags", "tag_packs")

    private val listOfStickerTagModelAdapter: JsonAdapter<List<StickerTagModel>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                StickerTagModel::class.java
            ), emptySet(), "tags"
        )

    /**
     * The nested parameterized type makes Moshi look up an adapter for
     * List<List<StickerPackageModel>>; "packs" is the Kotlin property name, while the JSON key is
     * "tag_packs".
     */
    private val listOfListOfStickerPackageModelAdapter: JsonAdapter<List<List<StickerPackageModel>>> =
        moshi.adapter<List<List<StickerPackageModel>>>(
            Types.newParameterizedType(
                List::class.java,
                Types.newParameterizedType(
                    List::class.java,
                    StickerPackageModel::class.java
                )
            ), emptySet(), "packs"
        )

    override fun toString(): String = "GeneratedJsonAdapter(RecommendResponse)"

    override fun fromJson(reader: JsonReader): RecommendResponse {
        reader.beginObject()

        // Both start as null so that a null after the loop means the key never appeared; a key
        // sent twice keeps its last value.
        var tags: List<StickerTagModel>? = null
        var packs: List<List<StickerPackageModel>>? = null

        while (reader.hasNext()) {
            // For {"tags":[],"x":1,"tag_packs":[[]]} this yields 0, then -1, then 1, so "x" is
            // skipped and both fields are filled.
            when (reader.selectName(options)) {
                0 -> {
                    tags = listOfStickerTagModelAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "tags", "tags", reader
                        )
                }
                1 -> {
                    packs = listOfListOfStickerPackageModelAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "packs", "tag_packs", reader
                        )
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the name and its value leaves the reader at the next key;
                    // without skipValue the loop would read the value as a name.
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // An absent key throws a missing-property error naming the property and the JSON key, so
        // an object with only "tags" fails on packs/"tag_packs".
        return RecommendResponse(
            tags = tags ?: throw Util.missingProperty(
                "tags", "tags", reader
            ),
            packs = packs ?: throw Util.missingProperty(
                "packs", "tag_packs", reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, response: RecommendResponse?) {
        // Null is rejected instead of being written as JSON null; callers that need null output
        // must wrap this adapter with nullSafe().
        if (response == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()

        writer.name("tags")
        listOfStickerTagModelAdapter.toJson(writer, response.tags)

        writer.name("tag_packs")
        listOfListOfStickerPackageModelAdapter.toJson(writer, response.packs)

        writer.endObject()
    }
}
