/*
 * Converts TelegramBody to and from JSON with Moshi, mapping language to "language_code" and
 * timestamp to "local_time". fromJson collects each known key into a nullable local, skips unknown
 * keys, and builds the body only after the object closes. toJson writes the five keys in one fixed
 * order through the same delegates.
 */
package com.rallevex.sticker.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TelegramBodyJsonAdapter(moshi: Moshi) : JsonAdapter<TelegramBody>() {
    /**
     * The branch indices follow this order: "country" is 0, "local_time" is 2 and "telegram" is 4.
     * Reordering these names requires renumbering the when cases.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("country", "language_code",
			"local_time", "sig", "telegram")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "country")

    /**
     * Carries local_time, which createBody fills with whole seconds. All the other keys go through
     * the String delegate.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "timestamp")

    override fun toString(): String {
			return "GeneratedJsonAdapter(TelegramBody)"
	}

    override fun fromJson(reader: JsonReader): TelegramBody {
			var country: String? = null
			var language: String? = null
			var timestamp: Long? = null
			var sig: String? = null
			var telegram: String? = null
			reader.beginObject()
			while (reader.hasNext()) {
				when (reader.selectName(options)) {
					0 -> {
						country = stringAdapter.fromJson(reader)
								?: throw Util.unexpectedNull("country", "country", reader)
					}
					1 -> {
						language = stringAdapter.fromJson(reader)
								?: throw Util.unexpectedNull("language", "language_code", reader)
					}
					// A JSON null for any known key throws immediately, with an error naming both
					// the property and the key.
					2 -> {
						timestamp = longAdapter.fromJson(reader)
								?: throw Util.unexpectedNull("timestamp", "local_time", reader)
					}
					3 -> {
						sig = stringAdapter.fromJson(reader)
								?: throw Util.unexpectedNull("sig", "sig", reader)
					}
					4 -> {
						telegram = stringAdapter.fromJson(reader)
								?: throw Util.unexpectedNull("telegram", "telegram", reader)
					}
					-1 -> {
						// For an unmatched key, both the name and its full value are consumed, so
						// the loop resumes at the next key.
						reader.skipName()
						reader.skipValue()
					}
				}
			}
			reader.endObject()
			// All five keys are required. A body without "sig", for example, fails here after
			// endObject, not while reading.
			return TelegramBody(
					country ?: throw Util.missingProperty("country", "country", reader),
					language ?: throw Util.missingProperty("language", "language_code", reader),
					timestamp ?: throw Util.missingProperty("timestamp", "local_time", reader),
					sig ?: throw Util.missingProperty("sig", "sig", reader),
					telegram ?: throw Util.missingProperty("telegram", "telegram", reader))
		}

    override fun toJson(writer: JsonWriter, value: TelegramBody?) {
			// Refuses null rather than writing JSON null.
			if (value == null) {
				throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
			}
			writer.beginObject()
			writer.name("country")
			stringAdapter.toJson(writer, value.country)
			writer.name("language_code")
			stringAdapter.toJson(writer, value.language)
			// The Kotlin timestamp property is written under "local_time", the same key fromJson
			// maps back to it.
			writer.name("local_time")
			longAdapter.toJson(writer, value.timestamp)
			writer.name("sig")
			stringAdapter.toJson(writer, value.sig)
			writer.name("telegram")
			stringAdapter.toJson(writer, value.telegram)
			writer.endObject()
		}
}
