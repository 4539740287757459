package com.rallevex.sticker.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Every key may be missing and keeps the model's default; a JSON null throws.
 */
class StickerTagModelJsonAdapter(moshi: Moshi) : JsonAdapter<StickerTagModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "sort", "local_name")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "tagName")

    override fun toString(): String = "GeneratedJsonAdapter(StickerTagModel)"

    override fun fromJson(reader: JsonReader): StickerTagModel {
        val defaults = StickerTagModel()
        var id = defaults.id
        var tagName = defaults.tagName
        var sort = defaults.sort
        var localName = defaults.localName
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> tagName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tagName", "name", reader)
                2 -> sort = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sort", "sort", reader)
                3 -> localName = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("localName", "local_name", reader)
            }
        }
        reader.endObject()
        return StickerTagModel(id, tagName, sort, localName)
    }

    override fun toJson(writer: JsonWriter, value_: StickerTagModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.tagName)
        writer.name("sort")
        intAdapter.toJson(writer, value_.sort)
        writer.name("local_name")
        stringAdapter.toJson(writer, value_.localName)
        writer.endObject()
    }
}
