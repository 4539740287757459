package app.sticker.api

import android.app.Application
import app.config.ServerSetting
import app.oss.OssHelper
import app.stub.server.StubServer
import app.sticker.util.getCountry
import app.sticker.util.getLanguage
import app.sticker.util.saveUser
import com.rallevex.sticker.api.model.CollectBody
import com.rallevex.sticker.api.model.CollectedPackBody
import com.rallevex.sticker.api.model.LoginBody
import com.rallevex.sticker.api.model.VerifyBody
import com.rallevex.sticker.model.User
import com.squareup.moshi.Moshi
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.HttpException

/** Email login, pack detail, search, collect: StickerApi as App builds it, against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class StickerApiTest {
    companion object {
        // App's start fetches the remote parameters: the server stand-in is up before it
        @BeforeClass @JvmStatic fun server() { StubServer.start() }
    }

    private lateinit var app: Application
    private lateinit var api: StickerApi

    @Before
    fun setUp() {
        StubServer.start()
        app = RuntimeEnvironment.getApplication()
        OssHelper.endpoint = ServerSetting.resolve("https://service.example/")
        api = StickerApiProvider.provideApi(Moshi.Builder().build())
    }

    private fun login(email: String, code: (String) -> String) = runBlocking {
        api.sendVerifyCode(VerifyBody(email, getCountry(app), getLanguage(app)))
        api.login(LoginBody(email, "email", "", getCountry(app), "", email_code = code(StubServer.mail(email))))
    }

    @Test
    fun emailLoginWithTheMailedCode() {
        val user = login("ana@example.com") { it }.data
        assertEquals("ana", user.userName)
        assertTrue(user.userId.isNotEmpty() && user.token.isNotEmpty())
    }

    @Test
    fun emailLoginWithAnotherCodeIsRefused() {
        val error = runCatching { login("bob@example.com") { "x$it" } }.exceptionOrNull()
        assertEquals(403, (error as HttpException).code())
    }

    @Test
    fun packDetailCountsTheView() {
        val first = api.getPackDetail("love01").execute().body()!!.data
        val second = api.getPackDetail("love01").execute().body()!!.data
        assertEquals(first.showTimes + 1, second.showTimes)
        assertEquals("email", second.way)
    }

    @Test
    fun searchFindsPublishedPacksOnly() = runBlocking {
        // "Happy Cats" is published, "Sleepy Cats" still in review
        val result = api.searchPacks("cats", 1, 10, getLanguage(app), getCountry(app)).data
        assertEquals(listOf("Happy Cats"), result.packs.map { it.name })
        assertEquals(0, api.searchPacks("cats", 2, 10, getLanguage(app), getCountry(app)).data.packs.size)
    }

    @Test
    fun collectThenUncollect() = runBlocking {
        val user = login("cara@example.com") { it }.data
        saveUser(app, User(user.userId, user.token, "email", "cara@example.com", user.userName))
        api.collectPack("fun001", CollectBody.createBody(app, "fun001"))
        val collected = api.getCollectedPacks(1, 10, CollectedPackBody.createBody(app)).data.packs
        assertEquals(listOf("fun001" to 4), collected.map { it.code to it.stickerNum })
        api.cancelCollect("fun001", CollectBody.createBody(app, "fun001"))
        assertEquals(0, api.getCollectedPacks(1, 10, CollectedPackBody.createBody(app)).data.packs.size)
    }
}
