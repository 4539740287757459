/*
 * Reads and writes an Emoji as a JSON object whose key "path" fills the path property and whose
 * key "total" fills count. Reading goes through the object's names once and matches each against a
 * fixed options table. It keeps each known value and skips any other key. The Emoji is built only
 * after the object closes, so a missing or null field throws. Writing emits both keys in a fixed
 * order through the same two delegate adapters.
 */
package com.rallevex.sticker.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EmojiJsonAdapter(moshi: Moshi) : JsonAdapter<Emoji>() {
    override fun toString() = "GeneratedJsonAdapter(Emoji)"
    
    /**
     * Index 0 is "path" and index 1 is "total". selectName returns these indices, so the when
     * branches below must follow this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("path", "total")
    
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "path")
    
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "count")
    
    public override fun fromJson(reader: JsonReader): Emoji {
        var path: String? = null
        var count: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> path = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("path", "path",
                        reader)
                1 -> count = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("count", "total",
                        reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that appears twice keeps its last value; for example {"total":1,"total":3} yields
        // count 3.
        return Emoji(
                path = path ?: throw Util.missingProperty("path", "path", reader),
                count = count ?: throw Util.missingProperty("count", "total", reader)
        )
    }
    
    public override fun toJson(writer: JsonWriter, value_: Emoji?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("path")
        stringAdapter.toJson(writer, value_.path)
        writer.name("total")
        intAdapter.toJson(writer, value_.count)
        writer.endObject()
    }
}
