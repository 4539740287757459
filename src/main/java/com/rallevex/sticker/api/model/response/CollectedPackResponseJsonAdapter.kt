/*
 * Converts between a JSON object with keys "count" and "packs" and a CollectedPackResponse, whose
 * fakePacks property holds the "packs" value. fromJson reads the object in one pass into local
 * nullable slots, picked by the index that options yields, and checks both only after the object
 * closes. toJson writes the same two keys in a fixed order through the same two delegate adapters.
 */
package com.rallevex.sticker.api.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.Types

class CollectedPackResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CollectedPackResponse>() {
    /**
     * The key order fixes the indices 0 and 1 matched in fromJson, so the list and the when
     * branches must change together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("count", "packs")
    
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "count")
    
    /**
     * Inner elements are typed Any, so their values come through untyped, as whatever Moshi's
     * general object adapter yields.
     */
    private val listOfListOfAnyAdapter: JsonAdapter<List<List<Any>>> = moshi.adapter(Types.newParameterizedType(
            MutableList::class.java,
            Types.newParameterizedType(MutableList::class.java, Any::class.java)), emptySet(), "fakePacks")
    
    override fun toString(): String = "GeneratedJsonAdapter(" + "CollectedPackResponse" + ")"
    
    override fun fromJson(reader: JsonReader): CollectedPackResponse {
        var count: Int? = null
        var fakePacks: List<List<Any>>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
            // A JSON null for either key throws at once, and a repeated key overwrites the earlier
            // value.
            0 -> count = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("count",
                    "count", reader)
            1 -> fakePacks = listOfListOfAnyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fakePacks", "packs", reader)
            -1 -> {
              // Unknown name, skip it.
              reader.skipName()
              reader.skipValue()
            }
          }
        }
        reader.endObject()
        // An absent key throws only here, after the whole object is consumed; for example,
        // {"count":3} fails naming fakePacks and packs.
        return CollectedPackResponse(
                count = count ?: throw Util.missingProperty("count", "count", reader),
                fakePacks = fakePacks ?: throw Util.missingProperty("fakePacks", "packs", reader))
    }
    
    override fun toJson(writer: JsonWriter, response: CollectedPackResponse?) {
        if (response == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("count")
        intAdapter.toJson(writer, response.count)
        writer.name("packs")
        listOfListOfAnyAdapter.toJson(writer, response.fakePacks)
        writer.endObject()
    }
}
