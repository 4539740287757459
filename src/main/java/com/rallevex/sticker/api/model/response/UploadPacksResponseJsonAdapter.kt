/*
 * Reads and writes UploadPacksResponse as a JSON object with two list-valued keys, submitted and
 * published. A single list adapter taken from Moshi for List of SubmittedPack serves both keys, so
 * element parsing depends on whatever adapter Moshi provides for SubmittedPack. fromJson gathers
 * both lists and then builds the response, and toJson writes submitted before published.
 */
package com.rallevex.sticker.api.model.response

import com.rallevex.sticker.api.model.SubmittedPack
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class UploadPacksResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<UploadPacksResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("submitted", "published")

  /**
   * The last argument is the property name Moshi uses in its diagnostics, even though this adapter
   * also handles publishedPacks.
   */
  private val listOfSubmittedPackAdapter: JsonAdapter<List<SubmittedPack>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, SubmittedPack::class.java),
      emptySet(), "reviewingPacks")

  public override fun toString(): String = buildString(46) { append("GeneratedJsonAdapter(",
      "UploadPacksResponse", ")") }

  public override fun fromJson(reader: JsonReader): UploadPacksResponse {
    var reviewingPacks: List<SubmittedPack>? = null
    var publishedPacks: List<SubmittedPack>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // An unrecognised name, such as an extra count key, is skipped along with its whole value,
      // including any nested arrays or objects.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // An empty array is accepted and gives an empty list; only a JSON null throws here.
        0 -> reviewingPacks = listOfSubmittedPackAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("reviewingPacks", "submitted", reader)
        1 -> publishedPacks = listOfSubmittedPackAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("publishedPacks", "published", reader)
      }
    }
    reader.endObject()
    // Both lists must have been seen by this point, whatever order the two keys came in.
    return UploadPacksResponse(
        reviewingPacks = reviewingPacks ?: throw Util.missingProperty("reviewingPacks", "submitted",
            reader),
        publishedPacks = publishedPacks ?: throw Util.missingProperty("publishedPacks", "published",
            reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: UploadPacksResponse?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("submitted")
    listOfSubmittedPackAdapter.toJson(writer, value_.reviewingPacks)
    writer.name("published")
    listOfSubmittedPackAdapter.toJson(writer, value_.publishedPacks)
    writer.endObject()
  }
}
