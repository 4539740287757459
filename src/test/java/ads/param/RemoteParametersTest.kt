package ads.param

import android.content.Context
import app.config.ServerSetting
import app.stub.server.StubServer
import com.rallevex.sticker.model.AdParameter
import com.rallevex.sticker.model.BannerItem
import com.rallevex.sticker.model.NewVersionInfo
import com.rallevex.sticker.model.TelegramBot
import com.rallevex.sticker.model.TelegramConfig
import com.rallevex.sticker.ui.AppStart
import com.rallevex.sticker.ui.AppStart.app
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The remote parameters App fetches on start, cached, parsed into AdParameter and published. */
@RunWith(RobolectricTestRunner::class)
class RemoteParametersTest {
    companion object {
        @BeforeClass @JvmStatic fun server() { StubServer.start() }
    }

    @Test
    fun remoteParametersArriveOnStart() {
        var published: AdParameter? = null
        app.adParameterLiveData.observeForever { if (it.detailInterval == 3) published = it }
        AppStart.waitFor { published != null }

        val p = app.adParameter
        assertEquals(3600000L, p.commentInterval)
        assertEquals(listOf("oss://us-west-1/sticker-packs/banners/1.png", "oss://us-west-1/sticker-packs/banners/2.png"),
            p.banners!!.map { it.iamgeUrl })
        assertEquals(listOf("Faster pack lists", "Telegram export"), p.newVersion!!.content)
        assertEquals("100200300" to "sticker_stand_in_bot", app.getUserBot().let { it.first to it.second.name })
        assertEquals(1, p.platform(app))

        // the body is cached; a later fetch that fails reads the cache
        val cached = app.getSharedPreferences("ad_parameter", Context.MODE_PRIVATE).getString("encryptSrc", null)
        assertEquals(3, load("http://127.0.0.1:1/ad_config.json").detailInterval)
        assertEquals(cached, app.getSharedPreferences("ad_parameter", Context.MODE_PRIVATE).getString("encryptSrc", null))
        // an error reply is not cached over it
        assertEquals(3, load(ServerSetting.resolve("https://storage.example/no_such.json")).detailInterval)
        assertEquals(cached, app.getSharedPreferences("ad_parameter", Context.MODE_PRIVATE).getString("encryptSrc", null))
    }

    @Test
    fun channelAndVersionOverridesTakeEffect() {
        val base = """"p1-1": 5, "p1-2": 5, "p1-3": 3, "p1-4": 3, "p4-2": 0"""
        fun parse(json: String) = AdParameterContext.decodeParameters(AdParameter::class.java, codes, json, app,
            "huawei", "1.2.10") as AdParameter

        val p = parse("""{$base, "p-huawei": {"p1-3": 7}, "p-v1.2.10": {"p1-4": 9},
            "p-cv1.2.10": {"channel": ["huawei"], "p4-2": 1}, "p-cv1.2.11": {"channel": ["huawei"], "p1-1": 2}}""")
        assertEquals(listOf(7, 9, true, 5), listOf(p.detailInterval, p.submitInterval, p.enableCsjAd, p.launcherInterval))
        // another channel's block is not taken
        assertEquals(3, parse("""{$base, "p-cv1.2.10": {"channel": ["googleplay"], "p1-3": 8}}""").detailInterval)
        // the review build ignores every remote value
        assertEquals(5, parse("""{$base, "审核版本": "1.2.10"}""").detailInterval)
    }

    @Test
    fun localizedValueWithOnlyTheCurrentLanguageIsRead() {
        val p = AdParameterContext.decodeParameters(AdParameter::class.java, codes, """{"p1-3": 3,
            "p7-1": {"en": [{"src": "oss://b/1.png", "link": ""}]},
            "p8": {"en": {"title": "New version", "content": ["Faster pack lists"], "done": "Update"}}}""",
            app, "huawei", "1.2.10") as AdParameter
        assertEquals(listOf("oss://b/1.png"), p.banners!!.map { it.iamgeUrl })
        assertEquals(listOf("Faster pack lists"), p.newVersion!!.content)
    }

    private val codes = listOf(BannerItem::class.java, NewVersionInfo::class.java, TelegramConfig::class.java, TelegramBot::class.java)

    /** The loader App runs, on another address. */
    private fun load(url: String): AdParameter {
        var parameter: AdParameter? = null
        CoroutineScope(Dispatchers.IO).launch {
            loadAdParameter(url, app, "", AdParameter::class.java, codes, "huawei", "1.2.10",
                { parameter = it as AdParameter }, {})
        }
        AppStart.waitFor { parameter != null }
        return parameter!!
    }
}
