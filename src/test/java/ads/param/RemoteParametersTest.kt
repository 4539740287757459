package ads.param

import android.app.Application
import android.os.Looper
import app.config.ServerSetting
import app.stub.server.StubServer
import com.rallevex.sticker.model.AdParameter
import com.rallevex.sticker.model.BannerItem
import com.rallevex.sticker.model.NewVersionInfo
import com.rallevex.sticker.model.TelegramBot
import com.rallevex.sticker.model.TelegramConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** J3: the remote parameters fetched as App.loadAdConfig asks for them and parsed into AdParameter. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RemoteParametersTest {
    @Test
    fun remoteParametersParseIntoAdParameter() {
        StubServer.start()
        val app = RuntimeEnvironment.getApplication()
        val codes = listOf(BannerItem::class.java, NewVersionInfo::class.java, TelegramConfig::class.java, TelegramBot::class.java)
        var parameter: AdParameter? = null
        var done = false
        CoroutineScope(Dispatchers.IO).launch {
            loadAdParameter(ServerSetting.resolve("https://storage.example/ad_config.json"), app, "", AdParameter::class.java,
                codes, "huawei", "1.2.10", { parameter = it as AdParameter }, { done = true })
        }
        // onComplete comes through the main looper
        while (!done) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }

        val p = parameter!!
        assertEquals(3, p.detailInterval)
        assertEquals(3600000L, p.commentInterval)
        assertEquals(listOf("oss://us-west-1/sticker-packs/banners/1.png", "oss://us-west-1/sticker-packs/banners/2.png"),
            p.banners!!.map { it.iamgeUrl })
        assertEquals(listOf("Faster pack lists", "Telegram export"), p.newVersion!!.content)
        assertEquals("100200300", p.telegram.userID)
        assertEquals(listOf("sticker_stand_in_bot"), p.telegram.bots.map { it.name })
        assertEquals(1, p.platform(app))
    }
}
