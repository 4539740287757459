/*
 * Reads and writes StickerModel as a JSON object with the keys imageFileName, isPreview,
 * signatureUrl and emojis, and never touches dir. Reading accepts the keys in any order and skips
 * unknown ones. A JSON null throws, while an absent key falls back to the Kotlin default. A
 * bitmask records which parameters were read: if all four were, the public constructor runs, and
 * otherwise a reflectively found default-arguments constructor is cached and called with the mask.
 */
package com.rallevex.sticker.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.Types
import java.lang.reflect.Constructor

@Suppress("unused")
class StickerModelJsonAdapter(moshi: Moshi) : JsonAdapter<StickerModel>() {
    /**
     * Positions here are the selectName results handled below: 0 imageFileName, 1 isPreview, 2
     * signatureUrl, 3 emojis.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("imageFileName", "isPreview",
        "signatureUrl", "emojis")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "imageFileName")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!,
        emptySet(), "isPreview")

    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java,
        String::class.java), emptySet(), "emojis")

    /**
     * This caches the reflective constructor; because the field is volatile, other threads see a
     * completed lookup, and a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<StickerModel>? = null

    override fun toString(): String = "GeneratedJsonAdapter(StickerModel)"

    override fun fromJson(reader: JsonReader): StickerModel {
        var imageFileName: String? = null
        var isPreview = false
        var signatureUrl: String? = null
        var emojis: List<String>? = null

        // Each cleared bit marks a constructor parameter that was read from JSON.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    imageFileName = stringAdapter.fromJson(reader)
                    if (imageFileName == null) {
                        throw Util.unexpectedNull("imageFileName",
                            "imageFileName", reader)
                    }
                    // Bit 0 belongs to dir and is never cleared; bits 1 to 4 follow parameter
                    // order, so 0x2 marks imageFileName.
                    mask0 = mask0 and 0x00000002.inv()
                }
                1 -> {
                    // A JSON null here throws instead of leaving the false default in place.
                    isPreview = booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("isPreview", "isPreview", reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                2 -> {
                    signatureUrl = stringAdapter.fromJson(reader)
                    if (signatureUrl == null) {
                        throw Util.unexpectedNull("signatureUrl", "signatureUrl", reader)
                    }
                    mask0 = mask0 and 0x00000008.inv()
                }
                3 -> {
                    emojis = listOfStringAdapter.fromJson(reader)
                    if (emojis == null) {
                        throw Util.unexpectedNull("emojis", "emojis", reader)
                    }
                    mask0 = mask0 and 0x00000010.inv()
                }
            }
        }
        reader.endObject()
        // All serialized properties present: only "dir" takes its default.
        return if (mask0 == -31) {
            // -31 is -1 with bits 1 to 4 (0x1E, which is 30) cleared, so every cast succeeds and
            // dir takes its default.
            StickerModel(imageFileName = imageFileName as String, isPreview = isPreview,
                    signatureUrl = signatureUrl as String, emojis = emojis as List<String>)
        } else {
            val localConstructorRef = constructorRef
            // The signature is the declared parameters followed by an int mask and the
            // default-constructor marker, matching Kotlin's default-arguments constructor.
            val constructor: Constructor<StickerModel> = localConstructorRef ?:
            StickerModel::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, Boolean::class.javaPrimitiveType!!,
                    String::class.java, List::class.java, Int::class.javaPrimitiveType!!,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    constructorRef = it }
            // dir is passed as null with its mask bit set, so its default "" is used, and every
            // unread field is likewise replaced by its default. For example, reading only
            // imageFileName gives a mask of -3.
            constructor.newInstance(null, imageFileName, isPreview,
                    signatureUrl, emojis, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: StickerModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("imageFileName")
        stringAdapter.toJson(writer, value_.imageFileName)
        writer.name("isPreview")
        booleanAdapter.toJson(writer, value_.isPreview)
        writer.name("signatureUrl")
        stringAdapter.toJson(writer, value_.signatureUrl)
        writer.name("emojis")
        listOfStringAdapter.toJson(writer, value_.emojis)
        writer.endObject()
    }
}
