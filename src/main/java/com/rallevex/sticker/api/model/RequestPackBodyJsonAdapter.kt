/*
 * Converts RequestPackBody to and from a JSON object whose keys are snake_case and partly renamed:
 * author, title, local_time and language_code map to publisher, tags, timestamp and language.
 * fromJson reads keys in any order into nullable locals through the shared per-type adapters, then
 * checks that all fourteen are present before building the body. toJson writes the same fourteen
 * keys in a fixed order. Both directions demand every property: a JSON null or a missing key fails
 * reading, and a null body fails writing.
 */
package com.rallevex.sticker.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException

/**
 * The Moshi instance is used only here at construction, to look up the four primitive adapters;
 * calls share nothing but those adapters and the options table.
 */
class RequestPackBodyJsonAdapter(moshi: Moshi) : JsonAdapter<RequestPackBody>() {
    /**
     * Each key's position in this list is the index that selectName returns, so the when branches
     * in fromJson depend on this exact order, and inserting a key shifts every later branch. For
     * example, "sticker_num" is index 6 and lands in stickerNum.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "user_id",
        "identifier",
        "code",
        "name",
        "author",
        "preview",
        "sticker_num",
        "country",
        "submits",
        "contcat",
        "title",
        "local_time",
        "language_code",
        "sig"
    )
    /**
     * One String adapter serves all eleven string properties; the name argument is only the label
     * passed with this lookup and does not limit the adapter to userId.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "userId"
    )
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "stickerNum")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java, emptySet(),
        "submits"
    )
    /**
     * Used for local_time, which is stored in timestamp.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.java,
        emptySet(), "timestamp"
    )
    /**
     * A fixed label that is returned whenever the adapter is printed.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(RequestPackBody)"
    }

    /**
     * Each property starts as null, meaning it has not been seen yet, and a key that appears twice
     * keeps its last value. Unrecognised keys are skipped. A key whose value is JSON null throws
     * unexpectedNull at that key, and a key that never appears throws missingProperty after the
     * object closes.
     */
    override fun fromJson(reader: JsonReader): RequestPackBody {
        // These nullable locals double as presence flags: null means the key was not read, because
        // a null value that is read throws at once.
        var stickerNum: Int? = null
        var submits: Boolean? = null
        var userId: String? = null
        var timestamp: Long? = null
        var identifier: String? = null
        var code: String? = null
        var name: String? = null
        var publisher: String? = null
        var preview: String? = null
        var country: String? = null
        var contcat: String? = null
        var tags: String? = null
        var language: String? = null
        var sig: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName matches the next key against options and returns its index, or -1 for a
            // key that is not in the list.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown property: skip its name and value
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    userId = stringAdapter.fromJson(reader)
                    if (userId == null) {
                        throw Util.unexpectedNull("userId", "user_id", reader)
                    }
                    // This continue only restarts the loop early; the other branches reach the
                    // same point by falling off the end of the when.
                    continue
                }

                1 -> {
                    identifier = stringAdapter.fromJson(reader)
                    if (identifier == null) {
                        throw Util.unexpectedNull("identifier", "identifier", reader)
                    }
                }

                2 -> {
                    code = stringAdapter.fromJson(reader)
                    if (code == null) {
                        throw Util.unexpectedNull("code", "code", reader)
                    }
                }

                3 -> {
                    name = stringAdapter.fromJson(reader)
                    if (name == null) {
                        throw Util.unexpectedNull("name", "name", reader)
                    }
                }

                // The JSON key "author" fills publisher, and the error messages name both, as in
                // unexpectedNull("publisher", "author").
                4 -> {
                    publisher = stringAdapter.fromJson(reader)
                    if (publisher == null) {
                        throw Util.unexpectedNull("publisher", "author", reader)
                    }
                }

                5 -> {
                    preview = stringAdapter.fromJson(reader)
                    if (preview == null) {
                        throw Util.unexpectedNull("preview", "preview", reader)
                    }
                }

                6 -> {
                    stickerNum = intAdapter.fromJson(reader)
                    if (stickerNum == null) {
                        throw Util.unexpectedNull("stickerNum", "sticker_num", reader)
                    }
                }

                7 -> {
                    country = stringAdapter.fromJson(reader)
                    if (country == null) {
                        throw Util.unexpectedNull("country", "country", reader)
                    }
                }

                8 -> {
                    submits = booleanAdapter.fromJson(reader)
                    if (submits == null) {
                        throw Util.unexpectedNull("submits", "submits", reader)
                    }
                }

                9 -> {
                    contcat = stringAdapter.fromJson(reader)
                    if (contcat == null) {
                        throw Util.unexpectedNull("contcat", "contcat", reader)
                    }
                }

                // The JSON key is "title", but the value is stored in tags.
                10 -> {
                    tags = stringAdapter.fromJson(reader)
                    if (tags == null) {
                        throw Util.unexpectedNull("tags", "title", reader)
                    }
                }

                // local_time is read as a Long into timestamp.
                11 -> {
                    timestamp = longAdapter.fromJson(reader)
                    if (timestamp == null) {
                        throw Util.unexpectedNull("timestamp", "local_time", reader)
                    }
                }

                12 -> {
                    language = stringAdapter.fromJson(reader)
                    if (language == null) {
                        throw Util.unexpectedNull("language", "language_code", reader)
                    }
                }

                13 -> {
                    sig = stringAdapter.fromJson(reader)
                    if (sig == null) {
                        throw Util.unexpectedNull("sig", "sig", reader)
                    }
                }

                else -> {
                }
            }
        }
        // endObject must follow the loop so that the reader leaves the object before any
        // missing-key error is raised or the body is returned.
        reader.endObject()
        // Presence is checked in declaration order, and only the first absent key is reported. For
        // example, {"user_id":"u1","sig":"s"} fails on identifier and says nothing of the other
        // eleven missing keys.
        if (userId == null) {
            throw Util.missingProperty("userId", "user_id", reader)
        } else if (identifier == null) {
            throw Util.missingProperty("identifier", "identifier", reader)
        } else if (code == null) {
            throw Util.missingProperty("code", "code", reader)
        } else if (name == null) {
            throw Util.missingProperty("name", "name", reader)
        } else if (publisher == null) {
            throw Util.missingProperty("publisher", "author", reader)
        } else if (preview == null) {
            throw Util.missingProperty("preview", "preview", reader)
        } else if (stickerNum == null) {
            throw Util.missingProperty("stickerNum", "sticker_num", reader)
        } else if (country == null) {
            throw Util.missingProperty("country", "country", reader)
        } else if (submits == null) {
            throw Util.missingProperty("submits", "submits", reader)
        } else if (contcat == null) {
            throw Util.missingProperty("contcat", "contcat", reader)
        } else if (tags == null) {
            throw Util.missingProperty("tags", "title", reader)
        } else if (timestamp == null) {
            throw Util.missingProperty("timestamp", "local_time", reader)
        } else if (language == null) {
            throw Util.missingProperty("language", "language_code", reader)
        } else if (sig != null) {
            return RequestPackBody(
                userId,
                identifier,
                code,
                name,
                publisher,
                preview,
                stickerNum.toInt(),
                country,
                submits,
                contcat,
                tags,
                timestamp,
                language,
                sig
            )
        } else {
            throw Util.missingProperty("sig", "sig", reader)
        }
    }

    /**
     * Writes the body as a JSON object with the same keys that fromJson reads, in options order. A
     * null body throws NullPointerException instead of writing JSON null; the message points to
     * nullSafe() for nullable values.
     */
    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, body: RequestPackBody?) {
        if (body == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("user_id")
        stringAdapter.toJson(writer, body.userId)
        writer.name("identifier")
        stringAdapter.toJson(writer, body.identifier)
        writer.name("code")
        stringAdapter.toJson(writer, body.code)
        writer.name("name")
        stringAdapter.toJson(writer, body.name)
        // publisher is written under "author" and tags under "title" below, mirroring the read
        // mapping so that a written body reads back to the same values.
        writer.name("author")
        stringAdapter.toJson(writer, body.publisher)
        writer.name("preview")
        stringAdapter.toJson(writer, body.preview)
        writer.name("sticker_num")
        intAdapter.toJson(writer, body.stickerNum)
        writer.name("country")
        stringAdapter.toJson(writer, body.country)
        writer.name("submits")
        booleanAdapter.toJson(writer, body.submits)
        writer.name("contcat")
        stringAdapter.toJson(writer, body.contcat)
        writer.name("title")
        stringAdapter.toJson(writer, body.tags)
        writer.name("local_time")
        longAdapter.toJson(writer, body.timestamp)
        writer.name("language_code")
        stringAdapter.toJson(writer, body.language)
        writer.name("sig")
        stringAdapter.toJson(writer, body.sig)
        writer.endObject()
    }
}
