/*
 * Converts a LoginBody to and from a JSON object whose snake_case keys are listed in options.
 * fromJson walks the object once, matches each key by its index in options, keeps each value in a
 * local variable and, for the last five properties, clears one bit of mask0 to record that the key
 * was present. After the object closes it calls the primary constructor if all five were seen, and
 * otherwise a reflective constructor that takes the mask and fills in defaults. toJson writes all
 * ten keys in a fixed order. The reflective constructor is looked up once and reused through
 * constructorRef.
 */
package com.rallevex.sticker.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LoginBodyJsonAdapter(moshi: Moshi) : JsonAdapter<LoginBody>() {
    /**
     * The position of each key here is the index selectName returns, so the when branches in
     * fromJson depend on this order; reordering the keys without changing the branches would put
     * values into the wrong properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "three_part_id", "login_way", "uuid", "country",
        "user_name", "local_time", "token", "language_code",
        "email_code", "sig")

    /**
     * Volatile so that a constructor stored by one thread is seen by others; two threads racing on
     * the first lookup would each store the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<LoginBody>? = null
    /**
     * One String adapter serves all nine string properties.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "threePartId")
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.java, emptySet(), "timestamp")

    override fun fromJson(reader: JsonReader): LoginBody? {
        var threePartId: kotlin.String? = null
        var loginWay: kotlin.String? = null
        var uuid: kotlin.String? = null
        var country: kotlin.String? = null
        var userName: kotlin.String? = null
        // Starts at 0L rather than null, so an absent local_time reaches the reflective
        // constructor as 0 with its mask bit still set.
        var timestamp: kotlin.Long? = 0L
        var token: kotlin.String? = null
        var languageCode: kotlin.String? = null
        var email_code: kotlin.String? = null
        var sig: kotlin.String? = null
        // All bits start set, and a set bit means "use the default". Bits 5 to 9 map to timestamp,
        // token, languageCode, email_code and sig, the constructor parameter indexes 5 to 9.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for any key throws here instead of leaving the
                    // property unset.
                    threePartId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("threePartId",
                        "three_part_id", reader)
                }
                1 -> {
                    loginWay = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("loginWay",
                        "login_way", reader)
                }
                2 -> {
                    uuid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uuid",
                        "uuid", reader)
                }
                3 -> {
                    country = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("country",
                        "country", reader)
                }
                4 -> {
                    userName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userName",
                        "user_name", reader)
                }
                5 -> {
                    timestamp = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timestamp",
                        "local_time", reader)
                    // Clears bit 5 (0x20) because timestamp is constructor parameter 5. Each
                    // branch below clears the bit matching its own parameter index.
                    mask0 = mask0 and 0x00000020.inv()
                }
                6 -> {
                    token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token",
                        "token", reader)
                    mask0 = mask0 and 0x00000040.inv()
                }
                7 -> {
                    languageCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("languageCode",
                        "language_code", reader)
                    mask0 = mask0 and 0x00000080.inv()
                }
                8 -> {
                    email_code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email_code",
                        "email_code", reader)
                    mask0 = mask0 and 0x00000100.inv()
                }
                9 -> {
                    sig = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sig",
                        "sig", reader)
                    mask0 = mask0 and 0x00000200.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All properties with defaults were present: use the primary constructor directly.
        return if (mask0 == 0xfffffc1f.toInt()) {
            // Reached only when mask0 equals 0xfffffc1f, which is all ones with bits 5 to 9
            // cleared, so every defaulted key was present. For example, JSON lacking only "sig"
            // leaves bit 9 set, mask0 becomes 0xfffffe1f, and the reflective branch runs instead.
            LoginBody(
                threePartId=threePartId ?: throw Util.missingProperty("threePartId", "three_part_id", reader),
                loginWay=loginWay ?: throw Util.missingProperty("loginWay", "login_way", reader),
                uuid=uuid ?: throw Util.missingProperty("uuid", "uuid", reader),
                country=country ?: throw Util.missingProperty("country", "country", reader),
                userName=userName ?: throw Util.missingProperty("userName", "user_name", reader),
                timestamp=timestamp!!.toLong(),
                token=token!!,
                languageCode=languageCode!!,
                email_code=email_code!!,
                sig=sig!!
            )
        } else {
            // The signature is the ten property types plus an Int mask and the marker type. The
            // first five properties must still be present, or missingProperty throws.
            val localConstructor: Constructor<LoginBody> = this.constructorRef
                ?: LoginBody::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java,
                    Long::class.java, String::class.java, String::class.java, String::class.java, String::class.java,
                    Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Absent defaulted values go in as null (or 0 for timestamp), and mask0 tells the
            // constructor to replace them. The trailing null fills the marker parameter.
            val localInstance = localConstructor.newInstance(
                threePartId ?: throw Util.missingProperty("threePartId", "three_part_id", reader),
                loginWay ?: throw Util.missingProperty("loginWay", "login_way", reader),
                uuid ?: throw Util.missingProperty("uuid", "uuid", reader),
                country ?: throw Util.missingProperty("country", "country", reader),
                userName ?: throw Util.missingProperty("userName", "user_name", reader),
                timestamp,
                token,
                languageCode,
                email_code,
                sig,
                mask0,
                null
            )
            localInstance
        }
    }

    override fun toJson(writer: JsonWriter, value: LoginBody?) {
        // Null values are rejected here; nullSafe() is needed for them.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All ten keys are always written, including those that had defaults when read.
        writer.beginObject()
        writer.name("three_part_id")
        stringAdapter.toJson(writer, value.threePartId)
        writer.name("login_way")
        stringAdapter.toJson(writer, value.loginWay)
        writer.name("uuid")
        stringAdapter.toJson(writer, value.uuid)
        writer.name("country")
        stringAdapter.toJson(writer, value.country)
        writer.name("user_name")
        stringAdapter.toJson(writer, value.userName)
        writer.name("local_time")
        longAdapter.toJson(writer, value.timestamp)
        writer.name("token")
        stringAdapter.toJson(writer, value.token)
        writer.name("language_code")
        stringAdapter.toJson(writer, value.languageCode)
        writer.name("email_code")
        stringAdapter.toJson(writer, value.email_code)
        writer.name("sig")
        stringAdapter.toJson(writer, value.sig)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(${LoginBody::class.java.simpleName})"
}
