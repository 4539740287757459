/*
 * Converts ArtistPacksResponse to and from JSON for Moshi, in the form Moshi's code generator
 * emits. The delegate adapters are built once in the constructor and shared by both directions.
 * fromJson walks the object key by key, keeps each known value in a nullable local, skips unknown
 * keys, and then builds the response, throwing if either key was absent. toJson writes both keys
 * in a fixed order.
 */
package com.rallevex.sticker.api.model.response

import com.rallevex.sticker.model.StickerPackageModel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.Types

class ArtistPacksResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<ArtistPacksResponse>() {
  /**
   * The index order here drives the when branches in fromJson: 0 is packs_num and 1 is packs_list.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("packs_num", "packs_list")
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(
	  Int::class.javaPrimitiveType!!, emptySet<Annotation>(), "num")
  private val listOfStickerPackageModelAdapter: JsonAdapter<List<StickerPackageModel>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      StickerPackageModel::class.java), emptySet(), "packs")

  override fun toString(): String = "GeneratedJsonAdapter(ArtistPacksResponse)"

  override fun fromJson(reader: JsonReader): ArtistPacksResponse {
    var num: Int? = null
    var packs: List<StickerPackageModel>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 for names not in options, so extra fields are skipped with their
      // values and do not fail parsing.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // A JSON null under a known key throws at once, while a key that never appears is caught
        // only after the loop.
        0 -> num = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("num",
            "packs_num", reader)
        1 -> packs = listOfStickerPackageModelAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("packs", "packs_list", reader)
      }
    }
    reader.endObject()
    return ArtistPacksResponse(
        num = num ?: throw Util.missingProperty("num", "packs_num", reader),
        packs = packs ?: throw Util.missingProperty("packs", "packs_list", reader)
    )
  }

  override fun toJson(writer: JsonWriter, response: ArtistPacksResponse?) {
    if (response == null) {
      // A null response is rejected here, so nullable values must go through nullSafe().
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("packs_num")
    intAdapter.toJson(writer, response.num)
    writer.name("packs_list")
    listOfStickerPackageModelAdapter.toJson(writer, response.packs)
    writer.endObject()
  }
}
