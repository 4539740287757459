package com.rallevex.sticker.api

import app.stub.server.StubServer
import android.app.Application
import com.rallevex.sticker.api.model.CollectBody
import com.rallevex.sticker.api.model.CollectedPackBody
import com.rallevex.sticker.api.model.DeleteAccountBody
import com.rallevex.sticker.api.model.RequestPackBody
import com.rallevex.sticker.api.model.TelegramBody
import com.rallevex.sticker.api.model.UpdateProfileBody
import com.rallevex.sticker.api.model.VerifyBody
import com.rallevex.sticker.api.model.response.BaseResponse
import com.rallevex.sticker.api.model.response.CollectedPackResponse
import com.rallevex.sticker.api.model.response.TagsResponse
import com.rallevex.sticker.model.StickerPackageModel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import okio.Buffer
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.math.BigInteger
import java.security.MessageDigest

/**
 * Request bodies and `{code,msg,data}` answers through the plain Moshi the app builds (generated adapters only).
 */
@RunWith(RobolectricTestRunner::class)
class ApiJsonTest {
    companion object {
        // App's start fetches the remote parameters: the server stand-in is up before it
        @BeforeClass @JvmStatic fun server() { StubServer.start() }
    }

    private val context: Application = RuntimeEnvironment.getApplication()
    private val moshi = Moshi.Builder().build()

    private fun md5(text: String) =
        BigInteger(1, MessageDigest.getInstance("md5").digest(text.toByteArray())).toString(16).padStart(32, '0')

    @Test
    fun requestBodiesRoundTrip() {
        val bodies = listOf(
            CollectBody.createBody(context, "c1"),
            CollectedPackBody.createBody(context),
            DeleteAccountBody.createBody(context, "U1", "2", "why"),
            TelegramBody.createBody(context, "c1", "https://t.me/addstickers/x"),
            RequestPackBody.createBody(StickerPackageModel(name = "Cats", code = "c1", stickerNum = 3), context, true, "#a")
        )
        for (body in bodies) {
            @Suppress("UNCHECKED_CAST")
            val adapter = moshi.adapter(body.javaClass) as JsonAdapter<Any>
            assertEquals(body, adapter.fromJson(adapter.toJson(body)))
        }
    }

    @Test
    fun bodiesAreSignedOverTheirSortedParameters() {
        val collect = CollectBody.createBody(context, "c1")
        assertEquals(md5("/v1.6/packs/c1/collect?app_id=YOUR_APP_ID&country=us&language_code=en&local_time=${collect.timestamp}&token="), collect.sig)

        val verifyJson = JSONObject(moshi.adapter(VerifyBody::class.java).toJson(VerifyBody("a@b.c", "us", "en")))
        assertEquals("en", verifyJson.getString("language_code"))
        assertEquals(
            md5("/v1.6/verify/code?app_id=YOUR_APP_ID&country=us&email=a@b.c&language_code=en&local_time=${verifyJson.getLong("local_time")}"),
            verifyJson.getString("sig")
        )
        val verify = moshi.adapter(VerifyBody::class.java).fromJson(verifyJson.toString())!!
        assertEquals("a@b.c", verify.email)
        assertEquals(verify.getIdentity(), verify.sig)

        val update = UpdateProfileBody.createBody(context, "signature" to "hi")
        assertEquals("application/json; charset=utf-8", update.contentType().toString())
        val json = JSONObject(Buffer().also { update.writeTo(it) }.readUtf8())
        assertEquals("hi", json.getString("signature"))
        assertEquals(
            md5("/v1.6/user/update?app_id=YOUR_APP_ID&country=us&language_code=en&local_time=${json.getLong("local_time")}&signature=hi&token="),
            json.getString("sig")
        )
    }

    @Test
    fun wrappedAnswersParse() {
        val adapter = moshi.adapter<BaseResponse<TagsResponse>>(Types.newParameterizedType(BaseResponse::class.java, TagsResponse::class.java))
        val tags = adapter.fromJson("""{"code":200,"msg":"ok","data":{"packs_count":2,"tags_list":[{"id":3,"name":"cat","sort":1,"local_name":"Cat"},{"id":4,"name":"dog","extra":1}]}}""")!!
        assertEquals(listOf("Cat", ""), tags.data.tags.map { it.localName })
        assertEquals(tags, adapter.fromJson(adapter.toJson(tags)))

        val collected = moshi.adapter<BaseResponse<CollectedPackResponse>>(
            Types.newParameterizedType(BaseResponse::class.java, CollectedPackResponse::class.java)
        ).fromJson("""{"code":200,"msg":"ok","data":{"count":1,"packs":[["code","name","sticker_num"],["c1","Cats",5]]}}""")!!
        assertEquals(listOf(Triple("c1", "Cats", 5)), collected.data.packs.map { Triple(it.code, it.name, it.stickerNum) })
    }

    @Test(expected = JsonDataException::class)
    fun answerWithoutDataIsRejected() {
        moshi.adapter<BaseResponse<TagsResponse>>(Types.newParameterizedType(BaseResponse::class.java, TagsResponse::class.java))
            .fromJson("""{"code":404,"msg":"gone"}""")
    }
}
