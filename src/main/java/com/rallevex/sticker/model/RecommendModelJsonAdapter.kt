/*
 * Converts RecommendModel to and from a JSON object with the keys "tag" and "packs", handing each
 * value to an adapter taken from the supplied Moshi instance at construction. Reading accepts the
 * keys in any order and skips unknown ones, and it builds the model only after the object closes.
 * A JSON null for either key, or a missing key, throws. Writing emits both keys in a fixed order
 * and rejects a null model.
 */
package com.rallevex.sticker.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.Types

class RecommendModelJsonAdapter(moshi: Moshi) : JsonAdapter<RecommendModel>() {
    /**
     * The order here fixes what selectName returns: 0 for "tag" and 1 for "packs".
     */
    private val options: JsonReader.Options = JsonReader.Options.of("tag", "packs")

    private val stickerTagModelAdapter: JsonAdapter<StickerTagModel> = moshi.adapter(StickerTagModel::class.java,
        emptySet(), "tag")

    private val listOfStickerPackageModelAdapter:
            JsonAdapter<List<StickerPackageModel>> = moshi.adapter(Types.newParameterizedType(List::class.java,
        StickerPackageModel::class.java), emptySet(), "packs")

    override fun toString(): String = "GeneratedJsonAdapter(RecommendModel)"

    override fun fromJson(reader: JsonReader): RecommendModel {
        reader.beginObject()
        var tag: StickerTagModel? = null
        var packs: List<StickerPackageModel>? = null
        while (reader.hasNext()) {
            // selectName returns -1 for any name not in options, so that name and its whole value
            // are skipped.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    tag = stickerTagModelAdapter.fromJson(reader)
                    if (tag == null) {
                        throw Util.unexpectedNull("tag", "tag", reader)
                    }
                }
                1 -> {
                    packs = listOfStickerPackageModelAdapter.fromJson(reader)
                    if (packs == null) {
                        throw Util.unexpectedNull("packs", "packs", reader)
                    }
                }
            }
        }
        reader.endObject()
        // These checks run after endObject, so a missing key fails only once the whole object has
        // been consumed.
        if (tag == null) {
            throw Util.missingProperty("tag", "tag", reader)
        }
        if (packs == null) {
            throw Util.missingProperty("packs", "packs", reader)
        }
        return RecommendModel(tag, packs)
    }

    override fun toJson(writer: JsonWriter, value_: RecommendModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("tag")
        stickerTagModelAdapter.toJson(writer, value_.tag)
        writer.name("packs")
        listOfStickerPackageModelAdapter.toJson(writer, value_.packs)
        writer.endObject()
    }
}
