/*
 * Reads and writes the BaseResponse envelope. code and msg have fixed types, and the data payload
 * is decoded by an adapter for the type argument supplied at construction. fromJson collects the
 * three keys into locals and builds the envelope only after the object closes, failing if any key
 * is absent or null. toJson writes code, msg and data in that order.
 */
package com.rallevex.sticker.api.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Type

/**
 * types holds the resolved type arguments of BaseResponse; it must contain exactly one because the
 * class has the single parameter T, for example [ArtistResponse] for BaseResponse<ArtistResponse>.
 */
class BaseResponseJsonAdapter<T>(moshi: Moshi, types: Array<Type>) : JsonAdapter<BaseResponse<T>>() {
    init {
        require(types.size == 1) {
            "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}"
        }
    }

    private val options: JsonReader.Options = JsonReader.Options.of(
            "code",
            "msg",
            "data"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "code")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "msg")

    /**
     * The init check above runs before this initializer, so types[0] exists; this type alone
     * decides how the payload is read and written.
     */
    private val nullableTAdapter: JsonAdapter<T> = moshi.adapter(types[0], emptySet(), "data")


    override fun toString(): String = "GeneratedJsonAdapter(BaseResponse)"

    override fun fromJson(reader: JsonReader): BaseResponse<T> {
        reader.beginObject()
        var code: Int? = null
        var msg: String? = null
        var data: T? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown field: skip its name and value
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> code = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("code", "code", reader)
                1 -> msg = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("msg", "msg", reader)
                // A JSON null payload is rejected here, so data is never null in a returned
                // envelope.
                2 -> data = nullableTAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("data_", "data", reader)
            }
        }
        reader.endObject()
        // Absent keys are checked in the order code, msg, data, so the first absent key in that
        // order is the one reported.
        return BaseResponse(
                code = code ?: throw Util.missingProperty("code", "code", reader),
                msg = msg ?: throw Util.missingProperty("msg", "msg", reader),
                data = data ?: throw Util.missingProperty("data_", "data", reader)
        )
    }

    /**
     * A null envelope is rejected; nullSafe() is the way to write JSON null.
     */
    override fun toJson(writer: JsonWriter, response: BaseResponse<T>?) {
        if (response == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        intAdapter.toJson(writer, response.code)
        writer.name("msg")
        stringAdapter.toJson(writer, response.msg)
        writer.name("data")
        nullableTAdapter.toJson(writer, response.data)
        writer.endObject()
    }
}
