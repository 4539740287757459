/*
 * Application subclass that sets up ad providers, analytics and OSS uploads at start, tracks
 * whether the privacy policy was accepted, and loads ad parameters. In the main process only,
 * onCreate loads cached parameters, publishes them through adParameterLiveData and starts a remote
 * fetch. loadAdConfig keeps at most one fetch running through AdParameterContext.job, and its
 * callback replaces adParameter and telegramConfig. initAds reads adParameter to choose the
 * platform, so it uses whatever parameters are loaded when it runs.
 */
package com.rallevex.sticker.ui

import app.config.ServerSetting
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.alibaba.sdk.android.oss.common.OSSLogToFileUtils
import com.rallevex.sticker.model.AdParameter
import com.rallevex.sticker.model.BannerItem
import com.rallevex.sticker.model.NewVersionInfo
import com.rallevex.sticker.model.TelegramBot
import com.rallevex.sticker.model.TelegramConfig
import com.umeng.commonsdk.UMConfigure
import com.umeng.commonsdk.utils.UMUtils
import app.ads.AdManager
import app.ads.ResumeAdCallbacks
import app.ads.provider.AdProviderManager
import app.ads.util.AdDebugFlags
import app.ads.util.ApplicationHolder
import ads.param.AdParameterContext
import ads.param.BaseAdsParameter
import ads.param.loadAdParameter
import app.oss.OssHelper
import app.sticker.analytics.AnalyticsInitializer
import app.core.AppBase
import app.core.LoadAdParameterCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.EmptyCoroutineContext

class App : AppBase() {
    var policyChecked = false
    private var policyAccepted = false
    var enabled = true
    var cachedKey = ""

    var adParameter: AdParameter = AdParameter()
    val adParameterLiveData = MutableLiveData<AdParameter>()

    var telegramConfig = TelegramConfig()

    /**
     * Built on EmptyCoroutineContext with no dispatcher, so each launch here names
     * Dispatchers.Default.
     */
    private val scope = CoroutineScope(EmptyCoroutineContext)
    override fun onCreate() {
        super.onCreate()
        // Compares two fixed literals, so debug is false and both flags below are set to false.
        val debug = "huawei" == "dev"
        AdManager.initialized = debug
        AdDebugFlags.debugEnabled = debug
        // Key 1 holds a flat id map; key 3 holds one map stored under both "release" and "debug",
        // so both builds get the same ids.
        val data = mapOf(
            1 to mapOf<String, String>(
                "bannerId" to "YOUR_ADMOB_BANNER_ID",
                "interstitialId" to "YOUR_ADMOB_INTERSTITIAL_ID",
            ),
            3 to mapOf<String, String>(
                "appName" to "StickerMaker",
                "appId" to "YOUR_CSJ_APP_ID",
                "splashId" to "0",
                "bannerId" to "YOUR_CSJ_BANNER_ID",
                "interstitialId" to "YOUR_CSJ_INTERSTITIAL_ID",
                "rewardId" to "",
            ).let { mapOf("release" to it, "debug" to it) },
        )
        // The elvis branch runs when there is no delegate: a new AdProviderManager takes the
        // config and becomes the delegate, so later calls update it instead.
        AdManager.delegate?.updateConfig(data) ?: AdProviderManager().apply {
            updateConfig(data)
            AdManager.delegate = this
        }
        UMConfigure.setLogEnabled(true)
        val mBundle: Bundle = packageManager
            .getApplicationInfo(packageName, PackageManager.GET_META_DATA).metaData
        // Throws if the manifest meta-data has no UMENG_APPKEY entry.
        val appKey = mBundle.getString("UMENG_APPKEY")!!
        UMConfigure.preInit(this, appKey, "huawei")
        OSSLogToFileUtils.getInstance().setUseSdCard(false)
        OssHelper.context = this
        OssHelper.endpoint = ServerSetting.resolve("https://service.example/")
        val sharedPref = getSharedPreferences("sticker_config", Context.MODE_PRIVATE)
        policyAccepted = isPolicyAccepted()
        // On these store channels the policy counts as accepted
        if (!policyAccepted && "huawei" in listOf("googleplay", "apkpure", "apkmirror", "9apps", "appbazaar", "apkmonk")) {
            with(sharedPref.edit()) {
                putBoolean("policy", true)
                apply()
            }
            policyAccepted = true
        }
        AnalyticsInitializer.initialize(this, "huawei", false, policyAccepted)
        // Secondary processes skip the parameter load and the lifecycle callbacks.
        if (UMUtils.isMainProgress(this)) {
            scope.launch(Dispatchers.Default) {
                // Cached values are posted before the remote fetch, so observers get the stored
                // parameters without waiting for the network.
                adParameter.loadFromSharePreferencesIfNeed(this@App)
                adParameterLiveData.postValue(adParameter)
                loadAdConfig()
            }
            registerActivityLifecycleCallbacks(AppLifecycleCallbacks())
        }
    }

    /**
     * The resume-ad callbacks, holding the app they act on.
     */
    inner class AppLifecycleCallbacks : ResumeAdCallbacks() {
        val app = this@App
        /**
         * These four overrides have empty bodies and do not call super, so nothing from the base
         * class runs for these events.
         */
        override fun onActivityCreated(activity: android.app.Activity, savedInstanceState: Bundle?) {}
        override fun onActivityResumed(activity: android.app.Activity) {}
        override fun onActivityPaused(activity: android.app.Activity) {}
        override fun onActivityDestroyed(activity: android.app.Activity) {}
    }

    /**
     * Caches only true: once accepted, preferences are not read again, while false rereads the
     * "policy" flag on every call.
     */
    fun isPolicyAccepted(): Boolean {
        if (!policyAccepted) {
            val sharedPref = getSharedPreferences("sticker_config", Context.MODE_PRIVATE)
            policyAccepted = sharedPref.getBoolean("policy", false)
        }
        return policyAccepted
    }


    fun loadAdConfig() {
        val codes = listOf(
            BannerItem::class.java,
            NewVersionInfo::class.java,
            TelegramConfig::class.java,
            TelegramBot::class.java
        )
        // The fetched parameters replace the current ones, then LoadAdParameterCoroutine runs on a
        // background thread; adParameterLiveData is not posted here.
        val onData: (BaseAdsParameter) -> Unit = {
            adParameter = it as AdParameter
            telegramConfig = it.telegram
            scope.launch(Dispatchers.Default) { LoadAdParameterCoroutine(this@App).load() }
        }
        val onInit: () -> Unit = {}
        val context = applicationContext
        // Cancelling the previous job means repeated calls leave only the latest fetch running.
        AdParameterContext.job?.cancel()
        AdParameterContext.job = AdParameterContext.scope.launch {
            loadAdParameter(
                ServerSetting.resolve("https://storage.example/ad_config.json"),
                context,
                "",
                AdParameter::class.java,
                codes,
                "huawei",
                "1.2.10",
                onData,
                onInit
            )
        }
    }

    fun getUserBot(): Pair<String, TelegramBot> {
        // random() throws NoSuchElementException when bots is empty.
        return telegramConfig.userID to telegramConfig.bots.random()
    }

    fun initAds(applicationContext: Context, callback: (() -> Unit)? = null) {
        // Runs on a background thread, so the callback is invoked off the main thread, after the
        // provider is set.
        scope.launch(Dispatchers.Default) {
            val platform = adParameter.platform(applicationContext)
            val application = applicationContext.applicationContext as Application
            ApplicationHolder.application = application
            AdManager.sp = application.getSharedPreferences("AD_CONFIG", Context.MODE_PRIVATE)
            // If no delegate exists, provider becomes null.
            AdManager.provider = AdManager.delegate?.getProvider(platform, AdManager.initialized)
            callback?.invoke()
        }
    }
}
