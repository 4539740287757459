/*
 * Converts between a JSON object and a LoginResponse, mapping nine string keys onto its
 * properties, three of them under other names (name, uuid, bucket_name). fromJson reads the object
 * once into nullable locals chosen by the index that selectName returns. It skips any other key
 * and builds the result only after endObject. toJson writes all nine keys in one fixed order.
 */
package com.rallevex.sticker.api.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LoginResponseJsonAdapter(moshi: Moshi) : JsonAdapter<LoginResponse>() {
    /**
     * Each key's position here is the index its branch matches in fromJson, from "name" at 0 to
     * "token" at 8. Reordering this list without the when branches would fill the wrong
     * properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "avatar", "signature",
            "uuid", "bucket_name", "region", "instagram", "facebook", "token")
    
    /**
     * One delegate serves all nine properties because they share the type String.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "userName")
    
    override fun toString(): String = "GeneratedJsonAdapter(" + "LoginResponse" + ")"
    
    override fun fromJson(reader: JsonReader): LoginResponse {
        var userName: String? = null
        var avatar: String? = null
        var signature: String? = null
        var userId: String? = null
        var bucket: String? = null
        var region: String? = null
        var instagram: String? = null
        var facebook: String? = null
        var token: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
            // A JSON null for any key throws unexpectedNull with both the property name and the
            // JSON name, and a key seen twice keeps its last value.
            0 -> userName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userName",
                    "name", reader)
            1 -> avatar = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("avatar",
                    "avatar", reader)
            2 -> signature = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("signature",
                    "signature", reader)
            3 -> userId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId",
                    "uuid", reader)
            4 -> bucket = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bucket",
                    "bucket_name", reader)
            5 -> region = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("region",
                    "region", reader)
            6 -> instagram = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("instagram",
                    "instagram", reader)
            7 -> facebook = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("facebook",
                    "facebook", reader)
            8 -> token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token", "token",
                    reader)
            -1 -> {
              // Unknown name, skip it.
              reader.skipName()
              reader.skipValue()
            }
          }
        }
        // Closing the object first means that every key is consumed before a missing one is
        // reported.
        reader.endObject()
        // Each absent key throws missingProperty, and the checks run in argument order, so an
        // object lacking both "name" and "token" reports userName.
        return LoginResponse(
                userName = userName ?: throw Util.missingProperty("userName", "name", reader),
                avatar = avatar ?: throw Util.missingProperty("avatar", "avatar", reader),
                signature = signature ?: throw Util.missingProperty("signature", "signature",
                reader),
                userId = userId ?: throw Util.missingProperty("userId", "uuid", reader),
                bucket = bucket ?: throw Util.missingProperty("bucket", "bucket_name", reader),
                region = region ?: throw Util.missingProperty("region", "region", reader),
                instagram = instagram ?: throw Util.missingProperty("instagram", "instagram", reader),
                facebook = facebook ?: throw Util.missingProperty("facebook", "facebook", reader),
                token = token ?: throw Util.missingProperty("token", "token", reader))
    }
    
    override fun toJson(writer: JsonWriter, response: LoginResponse?) {
        // A null value is refused rather than written as JSON null.
        if (response == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys come out in this order whatever order they were read in, and unknown keys skipped
        // when reading are not written back.
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, response.userName)
        writer.name("avatar")
        stringAdapter.toJson(writer, response.avatar)
        writer.name("signature")
        stringAdapter.toJson(writer, response.signature)
        writer.name("uuid")
        stringAdapter.toJson(writer, response.userId)
        writer.name("bucket_name")
        stringAdapter.toJson(writer, response.bucket)
        writer.name("region")
        stringAdapter.toJson(writer, response.region)
        writer.name("instagram")
        stringAdapter.toJson(writer, response.instagram)
        writer.name("facebook")
        stringAdapter.toJson(writer, response.facebook)
        writer.name("token")
        stringAdapter.toJson(writer, response.token)
        writer.endObject()
    }
}
