package app.ads

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import app.ads.admob.AdmobInterstitialAd
import app.ads.provider.AdProviderManager
import app.stub.server.StubServer
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.AdView
import com.rallevex.ad.AdProvider
import com.rallevex.ad.ConfigMetaData
import com.rallevex.ad.impl.admob.AdmobAdProvider
import com.rallevex.ad.impl.csj.CsjAdProvider
import com.rallevex.sticker.setting.SettingActivity
import com.rallevex.sticker.ui.AppStart
import com.rallevex.sticker.ui.AppStart.app
import com.rallevex.sticker.ui.AppStart.idle
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Ads: the provider AdParameter chooses, banner slots, interstitials with their per-key frequency caps, the resume ad. */
@RunWith(RobolectricTestRunner::class)
class AdsTest {
    companion object {
        @BeforeClass @JvmStatic fun server() { StubServer.start() }
    }

    /** The ad counters of the process the test stands for. */
    @Before
    fun newProcess() {
        AdManager.counters.clear()
    }

    @After
    fun reset() {
        AdManager.provider = null
    }

    private fun counter(key: String) = app.getSharedPreferences("AD_CONFIG", Context.MODE_PRIVATE).getInt(key, 0)

    @Test
    fun adsFromStartAnswerNoAdAndFlowsGoOn() {
        AppStart.acceptPolicy()
        val (splash, main) = AppStart.start()
        // the remote parameters name AdMob (platform 1); the splash asked for its start-page ad and went on
        assertTrue(AdManager.provider is AdmobAdProvider)
        assertEquals(2, counter("launcher"))

        // a banner slot gets the banner frame; the ad view in it stays empty when no ad comes
        val setting = Robolectric.buildActivity(SettingActivity::class.java).setup()
        AppStart.waitFor { setting.get().binding.frame.childCount == 1 }
        idle()
        val adView = (setting.get().binding.frame.getChildAt(0) as ViewGroup).getChildAt(0) as AdView
        assertEquals(0, adView.childCount)
        setting.pause().stop().destroy()
        assertEquals(null, adView.parent)

        // back from the background: one resume ad is asked for, and re-armed once it is done
        splash.pause().stop()
        main.pause().stop()
        main.restart().resume()
        idle()
        assertEquals(2, counter("resume"))
        main.pause().stop()
        main.restart().resume()
        idle()
        assertEquals(3, counter("resume"))
    }

    @Test
    fun csjWithAnInterstitialIdIsBuiltWhenItsSdkIsReadyAtOnce() {
        val manager = AdProviderManager()
        manager.updateConfig(mapOf(3 to mapOf<String, Any>("appName" to "Sticker", "appId" to "app", "interstitialId" to "interstitial")))
        assertTrue(manager.getProvider(3, false) is CsjAdProvider)
    }

    @Test
    fun interstitialShowsOnFirstRequestThenEveryNth() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val shown = mutableListOf<Int>()
        var request = 0
        AdManager.sp = app.getSharedPreferences("AD_CONFIG", Context.MODE_PRIVATE)
        AdManager.provider = object : AdProvider(app, ConfigMetaData("", "", "", "interstitial", "", "")) {
            init { sdkReady = true }
            override fun loadInterstitialAd() {
                interstitialAd = object : InterstitialAd() {
                    override fun show(activity: Activity, callback: SplashCallback) {
                        shown += request
                        callback.dismissCallback?.invoke()
                    }
                }
            }
            override suspend fun loadBannerAd(): BannerAd? = null
        }
        var dismissed = 0
        fun ask(key: String, interval: Int) {
            request++
            AdManager.showInterstitial(activity, key, interval, 0) { dismissed++ }
            idle()
        }

        repeat(7) { ask("pack", 3) }
        assertEquals(listOf(1, 3, 6), shown)
        assertEquals(7, dismissed)
        // another key keeps its own count
        ask("submit", 3)
        assertEquals(listOf(1, 3, 6, 8), shown)
        ask("pack", 3)
        ask("pack", 3)
        assertEquals(listOf(1, 3, 6, 8, 10), shown)
        // the count outlives the process: after a restart the request right after a shown ad shows none
        AdManager.counters.clear()
        ask("pack", 3)
        assertEquals(listOf(1, 3, 6, 8, 10), shown)
        assertEquals(2, counter("pack"))
        // an interval of 0 shows only the first
        repeat(3) { ask("edit", 0) }
        assertEquals(listOf(1, 3, 6, 8, 10, 12), shown)
    }

    @Test
    fun interstitialThatFailsToShowStillDismissesOnce() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        AdManager.sp = app.getSharedPreferences("AD_CONFIG", Context.MODE_PRIVATE)
        AdManager.provider = object : AdProvider(app, ConfigMetaData("", "", "", "interstitial", "", "")) {
            init { sdkReady = true }
            override fun loadInterstitialAd() {
                interstitialAd = AdmobInterstitialAd(object : com.google.android.gms.ads.interstitial.InterstitialAd() {
                    var content: FullScreenContentCallback? = null
                    override fun setFullScreenContentCallback(callback: FullScreenContentCallback) { content = callback }
                    override fun show(activity: Activity) {
                        content!!.onAdFailedToShowFullScreenContent(AdError(0, "Ad failed to show.", AdError.UNDEFINED_DOMAIN))
                    }
                })
            }
            override suspend fun loadBannerAd(): BannerAd? = null
        }
        var dismissed = 0
        AdManager.showInterstitial(activity, "share", 3, 0) { dismissed++ }
        AppStart.waitFor { dismissed > 0 }
        idle()
        assertEquals(1, dismissed)
    }
}
