/*
 * Moshi adapter that maps VerifyBody to and from its JSON names. fromJson reads the object once,
 * keeps each known field and records in a bitmask which defaulted fields, local_time and sig,
 * appeared. It then calls the plain constructor when both were present, or the Kotlin defaults
 * constructor through reflection otherwise. Either way VerifyBody's init block runs, so the time
 * and sig read from JSON are replaced by fresh values. toJson writes all five fields in a fixed
 * order.
 */
package com.rallevex.sticker.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class VerifyBodyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<VerifyBody>() {
    /**
     * Order fixes the indices selectName returns and the when matches: email 0 through sig 4.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "email", "country", "language_code", "local_time", "sig"
    )
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "email"
    )
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.javaPrimitiveType, emptySet(), "time"
    )

    /**
     * Cached after the first lookup; a race between threads only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<VerifyBody>? = null
    override fun toString() = "GeneratedJsonAdapter(VerifyBody)"

    override fun fromJson(reader: JsonReader): VerifyBody {
        var email: String? = null
        var country: String? = null
        var language: String? = null
        // Starts at 0 so reflection gets a valid primitive when local_time is absent; its set mask
        // bit makes the constructor ignore it.
        var time: Long? = 0L
        var sig: String? = null
        // All bits start set; bit 3 (time) and bit 4 (sig) are cleared when read, and a bit still
        // set tells the defaults constructor to use that default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // JSON null for a present key fails here; an absent required key fails only
                    // after endObject, through missingProperty.
                    email = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("email", "email", reader)
                }
                1 -> {
                    country = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("country", "country", reader)
                }
                2 -> {
                    language = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("language", "language_code", reader)
                }
                3 -> {
                    time = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("time", "local_time", reader)
                    mask0 = mask0 and 0x00000008.inv()
                }
                4 -> {
                    sig = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("sig", "sig", reader)
                    mask0 = mask0 and 0x00000010.inv()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFE7 is -1 with 0x18 cleared, meaning both defaulted keys were read; with only sig
        // present the mask is 0xFFFFFFEF and reflection runs.
        if (mask0 == 0xFFFFFFE7.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return VerifyBody(
                email = email ?: throw Util.missingProperty("email", "email", reader),
                country = country ?: throw Util.missingProperty("country", "country", reader),
                language = language ?: throw Util.missingProperty("language", "language_code", reader),
                time = time as Long,
                sig = sig as String
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val constructor = this.constructorRef ?: VerifyBody::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, String::class.java,
                Long::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            // An absent sig is passed as null and replaced by its default; the final null fills
            // the marker parameter.
            val instance = constructor.newInstance(
                email ?: throw Util.missingProperty("email", "email", reader),
                country ?: throw Util.missingProperty("country", "country", reader),
                language ?: throw Util.missingProperty("language", "language_code", reader),
                time,
                sig,
                mask0, null
            )
            return instance
        }
    }

    override fun toJson(writer: JsonWriter, body: VerifyBody?) {
        if (body == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("email")
        stringAdapter.toJson(writer, body.email)
        writer.name("country")
        stringAdapter.toJson(writer, body.country)
        writer.name("language_code")
        stringAdapter.toJson(writer, body.language)
        writer.name("local_time")
        longAdapter.toJson(writer, body.time)
        writer.name("sig")
        stringAdapter.toJson(writer, body.sig)
        writer.endObject()
    }
}
