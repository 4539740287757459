/*
 * Converts StickerPackDetail to and from a JSON object with keys packageModel, stickers and
 * checked, handing each value to an adapter obtained from the given Moshi instance. Reading
 * accepts the keys in any order, skips unknown ones, rejects a JSON null for any field, and
 * records in a bitmask whether checked appeared. When it did, the data class constructor is called
 * directly. Otherwise the Kotlin defaults constructor is looked up once by reflection, cached, and
 * called so that checked takes its declared default of false. Writing emits all three keys in a
 * fixed order.
 */
package com.rallevex.sticker.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class StickerPackDetailJsonAdapter(moshi: Moshi) : JsonAdapter<StickerPackDetail>() {
    /**
     * The position of each name here is the index selectName returns, and the when branches in
     * fromJson match on it.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("packageModel", "stickers", "checked")

    private val stickerPackageModelAdapter: JsonAdapter<StickerPackageModel> =
        moshi.adapter(StickerPackageModel::class.java, emptySet(), "packageModel")

    /**
     * Asks for a parameterized list of StickerModel, so Moshi supplies a collection adapter that
     * applies the StickerModel adapter to each element.
     */
    private val listOfStickerModelAdapter: JsonAdapter<List<StickerModel>> =
        moshi.adapter(
            Types.newParameterizedType(
                MutableList::class.java,
                StickerModel::class.java
            ), emptySet(), "stickers"
        )

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "checked")

    /**
     * Caches the defaults constructor. It is volatile so a value stored by one thread is seen by
     * others, and a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<StickerPackDetail>? = null

    override fun toString(): String = "GeneratedJsonAdapter($NAME)"

    override fun fromJson(reader: JsonReader): StickerPackDetail {
        var packageModel: StickerPackageModel? = null
        var stickers: List<StickerModel>? = null
        var checked: Boolean? = false
        // Bit 2 (0x4) stands for checked and stays set while that key is absent, which tells the
        // defaults constructor to use false.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    packageModel = stickerPackageModelAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("packageModel", "packageModel", reader)
                }

                1 -> {
                    stickers = listOfStickerModelAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("stickers", "stickers", reader)
                }

                2 -> {
                    checked = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("checked", "checked", reader)
                    // Non-null value with mask bit set.
                    mask0 = mask0 and 0x4.inv()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Clearing bit 2 from -1 gives -5, meaning checked was read and every value is known.
        return if (mask0 == -5) {
            // All parameters with defaults are set, invoke the constructor directly.
            StickerPackDetail(
                packageModel = packageModel ?: throw Util.missingProperty(
                    "packageModel",
                    "packageModel",
                    reader
                ),
                stickers = stickers ?: throw Util.missingProperty(
                    "stickers",
                    "stickers",
                    reader
                ),
                checked = checked!!
            )

        } else {
            // Reflectively invoke the synthetic defaults constructor.
            @Suppress("UNCHECKED_CAST")
            val constructorRef = this.constructorRef ?: StickerPackDetail::class.java
                .getDeclaredConstructor(
                    StickerPackageModel::class.java,
                    List::class.java,
                    Boolean::class.java,
                    Int::class.java,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also {
                    this.constructorRef = it
                }
            // The last two arguments are the mask, which tells the constructor which defaulted
            // parameters to fill, and the null marker slot.
            constructorRef.newInstance(
                packageModel
                    ?: throw Util.missingProperty("packageModel", "packageModel", reader),
                stickers
                    ?: throw Util.missingProperty("stickers", "stickers", reader),
                checked,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: StickerPackDetail?) {
        // A null value is rejected here, so nullable writes need this adapter wrapped with
        // nullSafe.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("packageModel")
        stickerPackageModelAdapter.toJson(writer, value.packageModel)
        writer.name("stickers")
        listOfStickerModelAdapter.toJson(writer, value.stickers)
        writer.name("checked")
        booleanAdapter.toJson(writer, value.checked)
        writer.endObject()
    }

    companion object {
        private const val NAME = "StickerPackDetail"
    }
}
