/*
 * Maps UploadTokenResponse to and from a flat JSON object with four string keys named the same as
 * the properties. One shared string adapter reads and writes every value. fromJson loops over the
 * object's names, stores each known value in a nullable local, and builds the response after
 * endObject, so all four keys must be present and non-null, in any order. toJson writes code,
 * bucket, token and region in that order.
 */
package com.rallevex.sticker.api.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class UploadTokenResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<UploadTokenResponse>() {
  /**
   * A name's position in this list is its selectName index: code is 0, bucket 1, token 2 and
   * region 3.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("code", "bucket", "token",
      "region")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "code")

  public override fun toString(): String = buildString(42) { append("GeneratedJsonAdapter(",
      "UploadTokenResponse", ")") }

  public override fun fromJson(reader: JsonReader): UploadTokenResponse {
    var code: String? = null
    var bucket: String? = null
    var token: String? = null
    var region: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // For example, with {"token":"t","x":1,"code":"c"}, token takes branch 2, x returns -1 and
      // is skipped, and code takes branch 0.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code",
            reader)
        1 -> bucket = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bucket", "bucket",
            reader)
        2 -> token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token", "token",
            reader)
        3 -> region = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("region", "region",
            reader)
      }
    }
    reader.endObject()
    // If region never appeared, its local is still null and missingProperty throws; when several
    // keys are missing, only the first one in this order is reported.
    return UploadTokenResponse(
        code = code ?: throw Util.missingProperty("code", "code", reader),
        bucket = bucket ?: throw Util.missingProperty("bucket", "bucket", reader),
        token = token ?: throw Util.missingProperty("token", "token", reader),
        region = region ?: throw Util.missingProperty("region", "region", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: UploadTokenResponse?): Unit {
    // A null value is rejected here instead of being written as JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    stringAdapter.toJson(writer, value_.code)
    writer.name("bucket")
    stringAdapter.toJson(writer, value_.bucket)
    writer.name("token")
    stringAdapter.toJson(writer, value_.token)
    writer.name("region")
    stringAdapter.toJson(writer, value_.region)
    writer.endObject()
  }
}
