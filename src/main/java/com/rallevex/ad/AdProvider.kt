/*
 * Hands out interstitial and banner ads from loaders that subclasses supply. Each request returns
 * null when its config id is blank or when sdkReady stays false past the timeout. Interstitials
 * sit in a single cached slot, and every handout empties it and starts a reload. All waiting polls
 * through waitFor.
 */
package com.rallevex.ad

import android.content.Context
import app.ads.BannerAd
import app.ads.InterstitialAd
import kotlinx.coroutines.delay

abstract class AdProvider(
    val mContext: Context,
    val configMetaData: ConfigMetaData
) {
    var sdkReady = false
    var interstitialAd: InterstitialAd? = null
    val openAds = HashSet<BannerAd>()

    abstract fun loadInterstitialAd()
    abstract suspend fun loadBannerAd(): BannerAd?

    suspend fun getInterstitialAd(timeout: Int): InterstitialAd? {
        if (configMetaData.interstitialId.isBlank()) return null
        if (!isSdkReady(timeout)) return null

        val ad = interstitialAd
        if (ad != null) {
            // Emptying the slot first means each cached ad goes to only one caller, and the reload
            // refills the slot for the next call.
            interstitialAd = null
            loadInterstitialAd()
            return ad
        }

        loadInterstitialAd()
        // If the slot is still empty after the wait, null is returned and no extra reload is
        // started.
        waitFor(timeout.toLong()) { interstitialAd != null }
        val adResult = interstitialAd
        if (adResult != null) {
            interstitialAd = null
            loadInterstitialAd()
        }
        return adResult
    }

    suspend fun getBannerAd(timeout: Int): BannerAd? {
        if (configMetaData.bannerId.isBlank()) return null
        if (!isSdkReady(timeout)) return null
        val bannerAd = loadBannerAd() ?: return null
        // The lambda given to showInterstitial adds this banner to openAds, and the one given to
        // showRewarded removes it.
        bannerAd.showInterstitial {
            openAds += bannerAd
        }
        bannerAd.showRewarded {
            openAds -= bannerAd
        }
        return bannerAd
    }

    suspend fun isSdkReady(timeout: Int): Boolean {
        if (!sdkReady) {
            // When the SDK isn't ready, a timeout of zero or less fails at once instead of
            // polling.
            if (timeout <= 0) return false
            waitFor(timeout.toLong()) { sdkReady }
        }
        return sdkReady
    }

    // Polls the condition every 100 ms until it holds or the timeout has elapsed.
    suspend fun waitFor(timeout: Long, condition: () -> Boolean) {
        val delayMillis = 100L
        val maxTimes = (timeout / delayMillis).toInt()
        // With a timeout of 250, maxTimes is 2, giving three checks and at most two 100 ms delays,
        // with none after the last check; under 100 ms there is one check and no delay.
        for (i in 0 until maxTimes + 1) {
            if (!condition() && i != maxTimes) {
                delay(delayMillis)
            }
        }
    }
}
