/*
 * Process-wide singleton that fetches banner and interstitial ads from the current provider and
 * displays them on a main-thread coroutine scope. Interstitials are rate-limited per key by a
 * counter held both in memory and in SharedPreferences, so the cadence survives restarts. The
 * showing flag admits one interstitial request at a time, and a null provider ends a request at
 * once through onDismiss.
 */
package app.ads

import android.annotation.SuppressLint
import android.app.Activity
import android.content.SharedPreferences
import android.util.Log
import android.view.View
import androidx.lifecycle.LifecycleOwner
import app.ads.util.AdDebugFlags
import app.ads.util.ErrorLogFunction
import com.rallevex.ad.AdProvider
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

object AdManager {

    val counters = hashMapOf<String, Int>()
    private val scope by lazy {
        MainScope()
    }

    var delegate: AdDelegate? = null
    lateinit var sp: SharedPreferences
    @SuppressLint("StaticFieldLeak")
    var provider: AdProvider? = null
    var initialized = false
    var showing = false

    /**
     * Does nothing unless a provider is set and premium is true; the fetch passes 3000 as its wait
     * limit and skips display when no ad comes back.
     */
    fun loadBanner(lifecycleOwner: LifecycleOwner, premium: Boolean, onLoaded: ((View) -> Unit)?, block: (View) -> Unit) {
        val adProvider = provider
        val providerMessage = "loadBanner: provider == $adProvider"
        if (AdDebugFlags.debugEnabled) Log.e("rallevex-ads", providerMessage)
        if (adProvider != null && premium) {
            scope.launch {
                val ad = adProvider.getBannerAd(3000)
                val adMessage = "loadBanner: ad == $ad"
                if (AdDebugFlags.debugEnabled) ErrorLogFunction(adMessage)
                ad?.showBanner(
                        lifecycleOwner,
                        onLoaded, block
                )
            }
        }
    }

    fun showInterstitial(activity: Activity, key: String, interval: Int, timeout: Int, onDismiss: (() -> Unit)?) {
        val adProvider = provider
        val providerMessage = "showInterstitial: provider == $adProvider"
        if (AdDebugFlags.debugEnabled) Log.e("rallevex-ads", providerMessage)
        if (adProvider == null) {
            onDismiss?.invoke()
            return
        }
        // While one request is in progress, further calls return without invoking onDismiss.
        if (showing) return
        showing = true
        val cached = counters[key]
        // sp is lateinit, so it must be assigned before this line runs; a missing key reads as 1.
        val count = cached ?: sp.getInt(key, 1)
        // A stored 1 follows a shown ad; only a key never stored is new.
        val result = if (cached == null && !sp.contains(key)) {
            // first request ever for this key: show the ad and start counting
            counters[key] = count + 1
            sp.edit().putInt(key, count + 1).apply()
            true
        } else {
            // show every `interval` requests, resetting the counter when shown
            val times = if (interval == 0) false else count.rem(interval) == 0
            val next = if (times) 1 else count + 1
            counters[key] = next
            sp.edit().putInt(key, next).apply()
            times
        }
        if (result) {
            scope.launch {
                val ad = adProvider.getInterstitialAd(timeout)
                val adMessage = "showInterstitial: ad == $ad"
                if (AdDebugFlags.debugEnabled) ErrorLogFunction(adMessage)
                ad
                        ?.show(
                                activity,
                                SplashCallback(onDismiss)
                        ) ?: run {
                    onDismiss?.invoke()
                }
                // Cleared once the show call returns or no ad was fetched, letting the next
                // request through.
                showing = false
            }
        } else {
            onDismiss?.invoke()
            showing = false
        }
    }

}
