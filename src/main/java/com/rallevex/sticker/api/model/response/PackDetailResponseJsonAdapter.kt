/*
 * Converts PackDetailResponse to and from a JSON object with seven keys, using one Int adapter and
 * one String adapter taken from the given Moshi. fromJson reads the object once, keeps each known
 * value in a local and clears that property's bit in a mask. It skips unknown keys and throws on
 * explicit nulls. If every key was seen, it calls the plain constructor. Otherwise it calls the
 * Kotlin defaults constructor, found by reflection and cached, and passes the mask so that absent
 * properties take their declared defaults.
 */
package com.rallevex.sticker.api.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class PackDetailResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PackDetailResponse>() {
    /**
     * The position of each name is the index selectName returns, so this order must match the when
     * branches in fromJson: show_times is 0 and telegram is 6.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("show_times", "collect_times", "way", "part", "bucket",
        "region", "telegram")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "showTimes")

    /**
     * This one adapter serves all five String properties, not only way.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "way")

    @Volatile
    private var constructorRef: Constructor<PackDetailResponse>? = null

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("PackDetailResponse").append(')') }

    override fun fromJson(reader: JsonReader): PackDetailResponse {
        // The Ints start at 0 rather than null because the defaults constructor takes primitive
        // int arguments. When a key is absent, its mask bit makes the constructor ignore this 0.
        var showTimes: Int? = 0
        var collectTimes: Int? = 0
        var way: String? = null
        var part: String? = null
        var bucket: String? = null
        var region: String? = null
        var telegramUrl: String? = null
        // Each property read clears its bit; -128 means all seven were present.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // The value -1 means a name that is not in options. Both the name and its value are
            // skipped, so the reader moves on to the next key.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A present but null value throws instead of falling back to a default. A
                    // repeated key overwrites the earlier value and clears the same bit again.
                    showTimes = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("showTimes",
                            "show_times", reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    collectTimes = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("collectTimes",
                            "collect_times", reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    way = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("way", "way", reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    part = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("part", "part", reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    bucket = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bucket", "bucket", reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    region = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("region", "region", reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    telegramUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("telegramUrl",
                            "telegram", reader)
                    mask0 = mask0 and 0x40.inv()
                }
            }
        }
        reader.endObject()
        // 0xffffff80 is a Long literal, and toInt gives -128, which is the mask with bits 0 to 6
        // cleared. For example, if only region is missing, bit 0x20 stays set, the mask is -96 and
        // the defaults path runs.
        return if (mask0 == 0xffffff80.toInt()) {
            // Every local holds a non-null value on this path, so the !! and the casts cannot
            // fail.
            PackDetailResponse(
                showTimes = showTimes!!,
                collectTimes = collectTimes!!,
                way = way as String,
                part = part as String,
                bucket = bucket as String,
                region = region as String,
                telegramUrl = telegramUrl as String
            )
        } else {
            // The signature is the seven properties, then an Int bitmask, then the marker type,
            // which matches Kotlin's synthetic constructor for parameters with defaults.
            val localConstructor: Constructor<PackDetailResponse> = this.constructorRef ?:
                    PackDetailResponse::class.java.getDeclaredConstructor(Int::class.java,
                            Int::class.java, String::class.java, String::class.java, String::class.java,
                            String::class.java, String::class.java, Int::class.java,
                            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Absent strings are passed as null. The constructor replaces each argument whose mask
            // bit is still set with its default, and the trailing null fills the marker slot.
            localConstructor.newInstance(
                showTimes,
                collectTimes,
                way,
                part,
                bucket,
                region,
                telegramUrl,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: PackDetailResponse?) {
        // A null value throws rather than being written as JSON null, so callers must wrap this
        // adapter with nullSafe() to allow nulls.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // All seven keys are written in this fixed order. telegramUrl goes under the key telegram,
        // the same key fromJson reads it from.
        writer.beginObject()
        writer.name("show_times")
        intAdapter.toJson(writer, value.showTimes)

        writer.name("collect_times")
        intAdapter.toJson(writer, value.collectTimes)

        writer.name("way")
        stringAdapter.toJson(writer, value.way)

        writer.name("part")
        stringAdapter.toJson(writer, value.part)

        writer.name("bucket")
        stringAdapter.toJson(writer, value.bucket)

        writer.name("region")
        stringAdapter.toJson(writer, value.region)

        writer.name("telegram")
        stringAdapter.toJson(writer, value.telegramUrl)

        writer.endObject()
    }
}
