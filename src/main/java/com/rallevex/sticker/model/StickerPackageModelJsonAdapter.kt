/*
 * Converts StickerPackageModel to and from a JSON object with Moshi, mapping twenty-one JSON keys
 * onto properties. Reading matches each key against a fixed options list, decodes its value with
 * one of three shared value adapters, and clears one bit in a mask for each key found. When every
 * key was present the ordinary constructor is called directly. Otherwise a reflected constructor
 * that takes the mask is looked up once, cached and invoked, so absent properties get their
 * declared defaults. Writing emits all twenty-one keys in the same order.
 */
package com.rallevex.sticker.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Built once from a Moshi instance, which supplies the string, int and boolean adapters in the
 * property initializers; the only field that changes after construction is the cached constructor.
 */
class StickerPackageModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<StickerPackageModel>() {

    /**
     * The order here matters: selectName returns the position of the matched key, and that
     * position picks the branch in fromJson, for example "sticker_num" is index 3, stored into
     * sticker, clearing bit 8. Reordering or inserting keys without updating those branches
     * misroutes values.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "name",
        "author",
        "preview",
        "sticker_num",
        "code",
        "url",
        "bucket",
        "region",
        "identifier",
        "user_id",
        "hot",
        "collect_times",
        "show_times",
        "telegramUrl",
        "avatarWay",
        "avatarPart",
        "avatarBucket",
        "avatarRegion",
        "searchAble",
        "custom",
        "pending"
    )

    /**
     * One adapter per value type is shared by every property of that type; the name argument is
     * just the first property that uses it.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "name"
    )
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType!!, emptySet(), "stickerNum"
    )
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType!!, emptySet(), "searchAble"
    )

    @Volatile
    private var constructorRef: Constructor<StickerPackageModel>? = null

    override fun toString(): String = "GeneratedJsonAdapter(StickerPackageModel)"

    /**
     * Reads one JSON object in a single pass with keys in any order; a repeated key overwrites the
     * earlier value, and a present key holding null throws through Util.unexpectedNull, which
     * names both the property and the JSON key.
     */
    override fun fromJson(reader: JsonReader): StickerPackageModel {
        var name: String? = null
        var publisher: String? = null
        var preview: String? = null
        // Int and Boolean locals start at 0 or false only as placeholders for the reflected call;
        // if the key is absent its mask bit stays set and the constructor uses the property's own
        // default instead.
        var sticker: Int? = 0
        var code: String? = null
        var packUrl: String? = null
        var bucket: String? = null
        var region: String? = null
        var identifier: String? = null
        var userId: String? = null
        var hot: Int? = 0
        var collect: Int? = 0
        var show: Int? = 0
        var tele: String? = null
        var avatarWay: String? = null
        var avatarPart: String? = null
        var avatarBucket: String? = null
        var avatarRegion: String? = null
        var searchAble: Boolean? = false
        var custom: Boolean? = false
        var pending: Boolean? = false
        // Each cleared bit marks a constructor parameter that was read from the JSON.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their whole value, so extra fields in
                    // the JSON do not fail the read.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    name = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("name", "name", reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    publisher = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("publisher", "author", reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    preview = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("preview", "preview", reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    sticker = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("stickerNum", "sticker_num", reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    code = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("code", "code", reader)
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    packUrl = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("packUrl", "url", reader)
                    mask = mask and 0x20.inv()
                }
                6 -> {
                    bucket = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("bucket", "bucket", reader)
                    mask = mask and 0x40.inv()
                }
                7 -> {
                    region = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("region", "region", reader)
                    mask = mask and 0x80.inv()
                }
                8 -> {
                    identifier = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("identifier", "identifier", reader)
                    mask = mask and 0x100.inv()
                }
                9 -> {
                    userId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("userId", "user_id", reader)
                    mask = mask and 0x200.inv()
                }
                10 -> {
                    hot = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("hot", "hot", reader)
                    mask = mask and 0x400.inv()
                }
                11 -> {
                    collect = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("collectTimes", "collect_times", reader)
                    mask = mask and 0x800.inv()
                }
                12 -> {
                    show = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("showTimes", "show_times", reader)
                    mask = mask and 0x1000.inv()
                }
                13 -> {
                    tele = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("telegramUrl", "telegramUrl", reader)
                    mask = mask and 0x2000.inv()
                }
                14 -> {
                    avatarWay = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("avatarWay", "avatarWay", reader)
                    mask = mask and 0x4000.inv()
                }
                15 -> {
                    avatarPart = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("avatarPart", "avatarPart", reader)
                    mask = mask and 0x8000.inv()
                }
                16 -> {
                    avatarBucket = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("avatarBucket", "avatarBucket", reader)
                    mask = mask and 0x10000.inv()
                }
                17 -> {
                    avatarRegion = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("avatarRegion", "avatarRegion", reader)
                    mask = mask and 0x20000.inv()
                }
                18 -> {
                    searchAble = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("searchAble", "searchAble", reader)
                    mask = mask and 0x40000.inv()
                }
                19 -> {
                    custom = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("custom", "custom", reader)
                    // Bit 23, not 19: constructor parameters 19 to 22 have no JSON key, so their
                    // bits are never cleared here, and custom and pending sit at parameter
                    // positions 23 and 24.
                    mask = mask and 0x800000.inv()
                }
                20 -> {
                    pending = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("pending", "pending", reader)
                    mask = mask and 0x1000000.inv()
                }
            }
        }
        reader.endObject()

        // All JSON-backed properties were present: the remaining ones keep their defaults.
        if (mask == -25690112) {
            // -25690112 is the complement of 0x187FFFF, meaning bits 0 to 18 plus 0x800000 and
            // 0x1000000 are cleared, which is exactly the set the 21 branches clear, while bits 19
            // to 22 stay set. Reaching here means every value was read and is non-null, so the
            // casts and !! hold, and parameters 19 to 22 fall back to their defaults through the
            // ordinary call.
            return StickerPackageModel(
                name as String, publisher as String, preview as String, sticker!!, code as String, packUrl as String,
                bucket as String, region as String, identifier as String, userId as String, hot!!, collect!!, show!!,
                tele as String, avatarWay as String, avatarPart as String, avatarBucket as String, avatarRegion as String,
                searchAble!!, custom = custom!!, pending = pending!!
            )
        }

        // Slow path for any missing key. Kotlin's synthetic default-argument constructor takes all
        // 25 declared parameters, then the mask int and a marker; this type list must match the
        // declared constructor exactly, or getDeclaredConstructor throws NoSuchMethodException.
        var ctor = constructorRef
        if (ctor == null) {
            ctor = StickerPackageModel::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, String::class.java,
                Int::class.javaPrimitiveType, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java,
                String::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java,
                Boolean::class.javaPrimitiveType, String::class.java,
                Int::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                String::class.java, Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            )
            constructorRef = ctor
        }
        // Parameters 19 to 22 receive null, 0, false and null; their mask bits are still set, so
        // the constructor replaces them with defaults, as it does for every absent key. Example:
        // JSON with only name and author gives mask -1 with bits 0 and 1 cleared, which is -4, so
        // only those two values are used as passed.
        return ctor.newInstance(
            name, publisher, preview, sticker, code, packUrl,
            bucket, region, identifier, userId, hot, collect, show,
            tele, avatarWay, avatarPart, avatarBucket, avatarRegion,
            searchAble, null, 0, false, null, custom, pending,
            mask, null
        )
    }

    /**
     * Writes every property unconditionally under the same keys fromJson looks for, so the output
     * contains all 21 of them; nothing is written for constructor parameters 19 to 22.
     */
    override fun toJson(writer: JsonWriter, model: StickerPackageModel?) {
        // A null model is rejected rather than written as a JSON null; the message points callers
        // to nullSafe() for nullable values.
        if (model == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("name"); stringAdapter.toJson(writer, model.name)
        writer.name("author"); stringAdapter.toJson(writer, model.publisher)
        writer.name("preview"); stringAdapter.toJson(writer, model.preview)
        writer.name("sticker_num"); intAdapter.toJson(writer, model.stickerNum)
        writer.name("code"); stringAdapter.toJson(writer, model.code)
        writer.name("url"); stringAdapter.toJson(writer, model.packUrl)
        writer.name("bucket"); stringAdapter.toJson(writer, model.bucket)
        writer.name("region"); stringAdapter.toJson(writer, model.region)
        writer.name("identifier"); stringAdapter.toJson(writer, model.identifier)
        writer.name("user_id"); stringAdapter.toJson(writer, model.userId)
        writer.name("hot"); intAdapter.toJson(writer, model.hot)
        writer.name("collect_times"); intAdapter.toJson(writer, model.collectTimes)
        writer.name("show_times"); intAdapter.toJson(writer, model.showTimes)
        writer.name("telegramUrl"); stringAdapter.toJson(writer, model.telegramUrl)
        writer.name("avatarWay"); stringAdapter.toJson(writer, model.avatarWay)
        writer.name("avatarPart"); stringAdapter.toJson(writer, model.avatarPart)
        writer.name("avatarBucket"); stringAdapter.toJson(writer, model.avatarBucket)
        writer.name("avatarRegion"); stringAdapter.toJson(writer, model.avatarRegion)
        writer.name("searchAble"); booleanAdapter.toJson(writer, model.searchAble)
        writer.name("custom"); booleanAdapter.toJson(writer, model.custom)
        writer.name("pending"); booleanAdapter.toJson(writer, model.pending)
        writer.endObject()
    }
}
