/*
 * Wraps a loaded AdMob interstitial so it can be shown through the shared InterstitialAd contract.
 * show stores the callback and activity, attaches one content callback, then shows the ad. A
 * failed show and a normal dismissal both end in the dismiss handler, which clears the activity,
 * fires the dismiss callback and drops it.
 */
package app.ads.admob

import android.app.Activity
import android.util.Log
import app.ads.InterstitialAd
import app.ads.SplashCallback
import app.ads.util.AdDebugFlags
import app.ads.util.DebugLogFunction
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

internal class AdmobInterstitialAd(val ad: com.google.android.gms.ads.interstitial.InterstitialAd) : InterstitialAd() {

  private val dismissListener = object : FullScreenContentCallback() {
    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
      if (AdDebugFlags.debugEnabled) Log.d("demo-ads", "AdmobInterstitialAd: InterstitialAd failed to show")
      // A failed show is treated as a dismissal so the caller's flow still continues.
      onAdDismissedFullScreenContent()
    }

    override fun onAdShowedFullScreenContent() {
      if (AdDebugFlags.debugEnabled) DebugLogFunction("AdmobInterstitialAd: InterstitialAd showed")
    }

    override fun onAdDismissedFullScreenContent() {
      if (AdDebugFlags.debugEnabled) DebugLogFunction("AdmobInterstitialAd: InterstitialAd was dismissed")
      activity = null
      callback?.dismissCallback?.invoke()
      // Clearing the callback makes any later dismissal event a no-op.
      callback = null
    }
  }

  override fun show(activity: Activity, callback: SplashCallback) {
    this.callback = callback
    this.activity = activity
    ad.setFullScreenContentCallback(dismissListener)
    val fallback = dismissListener::onAdDismissedFullScreenContent
    // If the stored activity is null, the dismiss path runs at once instead of showing.
    this.activity?.let { ad.show(it) } ?: fallback()
  }
}
