/*
 * Serves banner and interstitial ads through the TTAdSdk. Construction starts the asynchronous SDK
 * init, and only its success callback creates adNative. Until then, loadInterstitialAd does
 * nothing and loadBannerAd resumes with null at once. The AdSlot properties fix the unit id and
 * the accepted sizes for each request, and loaded ads are wrapped in the ad classes the rest of
 * the app uses.
 */
package com.rallevex.ad.impl.csj

import android.content.Context
import app.ads.BannerAd
import app.ads.pangle.PangleExpressAd
import app.ads.util.AdDebugFlags
import app.ads.util.DebugLogFunction
import app.ads.util.ErrorLogFunction
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.rallevex.ad.AdProvider
import com.rallevex.ad.ConfigMetaData
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

class CsjAdProvider(
    context: Context,
    configMetaData: ConfigMetaData,
) :
    AdProvider(context, configMetaData) {

    /**
     * The result arrives later through the listener, and nothing is returned to the caller.
     */
    override fun loadInterstitialAd() {
        adNative?.loadInteractionExpressAd(interactionSlot, object : TTAdNative.NativeExpressAdListener {
            override fun onError(code: Int, message: String?) {
                // Errors are only logged, and only in debug mode; interstitialAd keeps any ad it
                // already held.
                if (AdDebugFlags.debugEnabled) ErrorLogFunction("CsjAdProvider插屏加载失败 $code $message")
            }

            override fun onNativeExpressAdLoad(ttNativeExpressAds: MutableList<TTNativeExpressAd>?) {
                ttNativeExpressAds?.run {
                    if (isNotEmpty()) {
                        // A non-empty list yields its first element. A null or empty list leaves
                        // interstitialAd unchanged.
                        val element = first()
                        interstitialAd = PangleExpressAd(element)

                    }
                }
            }
        })
    }

    /**
     * This is declared above the init block so that its null initializer runs first. Declared
     * below it, the initializer would overwrite a value set by a success callback that runs during
     * init.
     */
    private var adNative: TTAdNative? = null

    init {
        val config = TTAdConfig.Builder()
            .appId(configMetaData.appId)
            .appName(configMetaData.appName)
            .titleBarTheme(-1) //落地页主题
            .allowShowNotify(true) //是否允许sdk展示通知栏提示
            .directDownloadNetworkType(4) //允许直接下载的网络状态集合
            .debug(true)
            .supportMultiProcess(false)
            .build()

        // The callbacks may arrive after the constructor returns, so callers must not assume
        // adNative is set once the provider exists.
        TTAdSdk.init(context, config, object : TTAdSdk.InitCallback {
            override fun success() {
                // The inherited flag is raised before adNative is assigned.
                sdkReady = true
                adNative = TTAdSdk.getAdManager().createAdNative(context)
                if (AdDebugFlags.debugEnabled) ErrorLogFunction("CsjAdProvider : 初始化成功")
                // The first interstitial is requested as soon as the SDK is ready, unless
                // interstitialId is blank.
                if (!configMetaData.interstitialId.isBlank()) loadInterstitialAd()
            }

            // On failure adNative stays null for the provider's lifetime. Every later interstitial
            // load then does nothing, and every banner load yields null.
            override fun fail(code: Int, msg: String?) {
                if (AdDebugFlags.debugEnabled) DebugLogFunction("CsjAdProvider: init fail $code  $msg")
            }
        })
    }

    /**
     * Built on first access and then cached, so the sizes reflect the display metrics at that
     * moment.
     */
    private val screenSlot: AdSlot by lazy {

        // A density of zero or below is treated as 1 to avoid dividing by zero.
        val density = context.resources.displayMetrics.density
        // The width stays a Float. For example, 1080 px at density 3 gives 360.5.
        val expressViewAcceptedWidth: Float =
            context.resources.displayMetrics.widthPixels / (if (density <= 0f) 1f else density) + 0.5f

        val screenWidth = context.applicationContext.resources.displayMetrics.widthPixels

        // Screen height plus the status bar height
        val screenHeight = context.applicationContext.resources.displayMetrics.heightPixels.toFloat()
        // getIdentifier returns 0 when the resource is missing, and then no status bar height is
        // added.
        val statusBarId = context.applicationContext.resources
            .getIdentifier("status_bar_height", "dimen", "android")
        val realHeight = (screenHeight + if (statusBarId > 0)
            context.applicationContext.resources.getDimensionPixelSize(statusBarId).toFloat() else 0f).toInt()

        val heightDensity = context.resources.displayMetrics.density
        // The +0.5 before toInt rounds to the nearest dp. For example, 1920 px plus an 80 px
        // status bar at density 3 gives 666.67 + 0.5, which becomes 667.
        val expressViewAcceptedHeight =
            (realHeight / (if (heightDensity <= 0f) 1f else heightDensity) + 0.5f).toInt()

        AdSlot.Builder().setCodeId(configMetaData.splashId)
            .setExpressViewAcceptedSize(expressViewAcceptedWidth, expressViewAcceptedHeight.toFloat())
            .setImageAcceptedSize(screenWidth, realHeight)
            .build()
    }

    /**
     * Fixed sizes of 360×640dp and a 1080×1920 image, independent of the actual screen. A getter,
     * not a lazy: the init block's success callback may load an interstitial before this line runs.
     */
    private val interactionSlot: AdSlot get() = run {
        // The slot is rebuilt on every access, so each interstitial load reads the current
        // interstitialId.
        AdSlot.Builder().setCodeId(configMetaData.interstitialId)
            .setAdCount(1)
            .setSupportDeepLink(true)
            .setExpressViewAcceptedSize(360f, 640f)
            .setImageAcceptedSize(1080, 1920)
            .build()
    }

    /**
     * Built on the first banner load and reused for later ones, so changes to bannerId after that
     * point are not picked up.
     */
    private val bannerSlot: AdSlot by lazy {
        AdSlot.Builder().setCodeId(configMetaData.bannerId)
            .setAdCount(1)
            .setSupportDeepLink(true)
            .setExpressViewAcceptedSize(360f, 50f)
            .setImageAcceptedSize(640, 100)
            .build()
    }

    /**
     * Every path resumes exactly once: with a CsjBannerAd on success, or with
     * null when adNative is missing, on error, or for a null or empty list.
     */
    override suspend fun loadBannerAd(): BannerAd? = suspendCancellableCoroutine { consumer ->
        val loader = adNative
        // adNative is read once into a local, so a mutable property written from the init callback
        // can be smart-cast and checked consistently.
        if (loader != null) {
            loader.loadBannerExpressAd(bannerSlot, object : TTAdNative.NativeExpressAdListener {
                override fun onError(code: Int, message: String?) {
                    // The continuation is resumed before logging. If the caller was cancelled in
                    // the meantime, the resume is ignored.
                    consumer.resume(null)
                    val s="CsjAdProvider: banner加载失败 $code $message"
                    if (AdDebugFlags.debugEnabled) ErrorLogFunction(s)
                }

                override fun onNativeExpressAdLoad(ttNativeExpressAds: MutableList<TTNativeExpressAd>?) {
                    ttNativeExpressAds?.let { list ->
                        if (list.isNotEmpty()) {
                            consumer.resume(CsjBannerAd(list.first()))
                            // This returns from onNativeExpressAdLoad, not just from the lambda,
                            // so the resume(null) below is skipped. A second resume would throw.
                            return
                        }
                    }
                    consumer.resume(null)
                }
            })
        } else {
            // Without an SDK the banner load ends immediately with null; it does not wait for
            // init.
            consumer.resume(null)
        }
    }
}
