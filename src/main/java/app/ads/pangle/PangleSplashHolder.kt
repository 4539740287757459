/*
 * Process-wide holder so one piece of code can store a Pangle splash ad and its callback and
 * another can read them.
 */
package app.ads.pangle

import app.ads.AdBase
import app.ads.SplashCallback
import com.bytedance.sdk.openadsdk.TTSplashAd

internal object PangleSplashHolder : AdBase() {
  var splashAd: TTSplashAd? = null
  var splashCallback: SplashCallback? = null
}
