/*
 * Converts CollectBody to and from JSON with Moshi, mapping the Kotlin properties to the wire
 * names token, country, local_time, language_code and sig. fromJson matches each key against a
 * prebuilt options table and delegates values to the String and Long adapters. After the object
 * closes, it checks that all five fields were seen. toJson writes all five in a fixed order. Nulls
 * and missing keys raise errors that name both the property and the JSON key.
 */
package com.rallevex.sticker.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CollectBodyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CollectBody>() {
    /**
     * The index order here is what selectName returns, and it must match the when branches in
     * fromJson: 0 is token and 4 is sig.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("token", "country", "local_time", "language_code", "sig")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "token")
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.java, emptySet(), "timestamp")

    override fun toString(): String =
        "GeneratedJsonAdapter(CollectBody)"

    override fun fromJson(reader: JsonReader): CollectBody {
        var token: String? = null
        var country: String? = null
        var timestamp: Long? = null
        var language: String? = null
        var sig: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A key that appears twice keeps its last value, since each branch simply overwrites
            // the local variable.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields do not
                    // fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }

                // A JSON null for a known key is rejected here rather than stored, because every
                // CollectBody property is non-null.
                0 -> token =
                    stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("token", "token",
                                reader
                            )

                1 -> country =
                    stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull(
                                "country",
                                "country",
                                reader
                            )

                // The error names the Kotlin property timestamp alongside the wire key local_time,
                // since the two differ for this field.
                2 -> timestamp =
                    longAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull(
                                "timestamp",
                                "local_time",
                                reader
                            )

                3 -> language =
                    stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull(
                                "language",
                                "language_code",
                                reader
                            )

                4 -> sig =
                    stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull(
                                "sig",
                                "sig",
                                reader
                            )
            }
        }
        reader.endObject()
        // A key that was never seen leaves its local null, which becomes a missing-property error;
        // for example, an object without sig fails even if the other four keys are present.
        return CollectBody(
            token = token ?: throw Util.missingProperty(
                "token",
                "token",
                reader
            ),
            country = country ?:
            throw Util.missingProperty(
                "country",
                "country",
                reader
            ),
            timestamp = timestamp ?:
            throw Util.missingProperty(
                "timestamp",
                "local_time",
                reader
            ),
            language = language ?:
            throw Util.missingProperty(
                "language",
                "language_code",
                reader
            ),
            sig = sig ?:
            throw Util.missingProperty(
                "sig",
                "sig",
                reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value: CollectBody?) {
        // Null is refused outright; to write null, callers must wrap the adapter with nullSafe.
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in " + ".nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("token")
        stringAdapter.toJson(writer, value.token)
        writer.name("country")
        stringAdapter.toJson(writer, value.country)
        writer.name("local_time")
        longAdapter.toJson(writer, value.timestamp)
        writer.name("language_code")
        stringAdapter.toJson(writer, value.language)
        writer.name("sig")
        stringAdapter.toJson(writer, value.sig)
        writer.endObject()
    }
}
