/*
 * Converts UpdateProfileResponse to and from a JSON object whose keys bucket_name and region fill
 * the bucket and region properties. Reading matches each name against a prebuilt options table,
 * keeps values in nullable locals, and builds the response only once the object has closed.
 * Writing always emits both keys, in a fixed order.
 */
package com.rallevex.sticker.api.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class UpdateProfileResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<UpdateProfileResponse>() {
  /**
   * The position of each name here sets the selectName index used in fromJson: bucket_name is 0
   * and region is 1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("bucket_name", "region")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "bucket")

  public override fun toString(): String = buildString(43) { append("GeneratedJsonAdapter(",
      "UpdateProfileResponse", ")") }

  public override fun fromJson(reader: JsonReader): UpdateProfileResponse {
    var bucket: String? = null
    var region: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // A key that is present with a JSON null fails here at once, before the missing-key checks
        // below.
        0 -> bucket = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bucket",
            "bucket_name", reader)
        1 -> region = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("region",
            "region", reader)
      }
    }
    reader.endObject()
    // Absent keys are caught only here, after endObject, so a repeated key just overwrites the
    // earlier value.
    return UpdateProfileResponse(
        bucket = bucket ?: throw Util.missingProperty("bucket", "bucket_name", reader),
        region = region ?: throw Util.missingProperty("region", "region", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: UpdateProfileResponse?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("bucket_name")
    stringAdapter.toJson(writer, value_.bucket)
    writer.name("region")
    stringAdapter.toJson(writer, value_.region)
    writer.endObject()
  }
}
