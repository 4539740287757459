/*
 * Wraps a Pangle express ad for the same interstitial contract. show stores the callback and
 * activity, attaches the listener, renders and shows the ad. Both dismissal and render failure end
 * in onAdDismiss, which clears state and fires the dismiss callback.
 */
package app.ads.pangle

import android.app.Activity
import android.view.View
import app.ads.InterstitialAd
import app.ads.SplashCallback
import com.bytedance.sdk.openadsdk.TTNativeExpressAd

internal class PangleExpressAd(val ad: TTNativeExpressAd) : InterstitialAd() {

  private val expressListener = object : ExpressInteractionListenerAdapter() {
    override fun onAdDismiss() {
      activity = null
      callback?.dismissCallback?.invoke()
      callback = null
    }

    // An ad that fails to render is never shown, so it counts as dismissed.
    override fun onRenderFail(view: View?, msg: String?, code: Int) {
      onAdDismiss()
    }
  }

  override fun show(activity: Activity, callback: SplashCallback) {
    this.callback = callback
    this.activity = activity
    ad.setExpressInteractionListener(expressListener)
    // Render is requested before showing; a render failure comes back through the listener as a
    // dismissal.
    ad.render()
    val fallback = expressListener::onAdDismiss
    this.activity?.let { ad.showInteractionExpressAd(it) } ?: fallback()
  }
}
