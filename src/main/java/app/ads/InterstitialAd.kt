/*
 * Abstract interstitial holding an optional activity and callback, displayed through an abstract
 * show.
 */
package app.ads

import android.app.Activity

abstract class InterstitialAd {
    var callback: SplashCallback? = null
    var activity: Activity? = null

    abstract fun show(activity: Activity, callback: SplashCallback)
}
