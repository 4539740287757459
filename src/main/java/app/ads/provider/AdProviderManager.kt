/*
 * Maps ad platform numbers to provider classes and builds each provider by reflection from the
 * last config given to updateConfig. updateConfig turns every platform entry into a release/debug
 * pair. getProvider picks the half for the requested build, fills ConfigMetaData with empty
 * strings for missing keys, and caches the result per platform. updateConfig must run before
 * getProvider can return anything, and a cached provider is not rebuilt when the config changes.
 */
package app.ads.provider

import android.content.Context
import app.ads.AdDelegate
import app.ads.util.ApplicationHolder
import com.rallevex.ad.AdProvider
import com.rallevex.ad.ConfigMetaData

class AdProviderManager : AdDelegate {

  /**
   * Platforms 0 and 2 have no class, so getProvider returns null for them, as it does for any
   * unknown key.
   */
  private val providerNames = hashMapOf<Int, String?>(
    0 to null,
    1 to "com.rallevex.ad.impl.admob.AdmobAdProvider",
    2 to null,
    3 to "com.rallevex.ad.impl.csj.CsjAdProvider",
    4 to "com.rallevex.ad.impl.pangle.PangleAdProvider"
  )

  /**
   * For each platform, a map whose "release" and "debug" keys hold that build's key/value
   * settings.
   */
  private var config: Map<Int, Map<String, Any?>>? = null
  private val providerCache = HashMap<Int, AdProvider>()

  override fun updateConfig(config: Map<Int, Map<String, Any>>) {
    this.config = config.mapValues {
      // Nested form: a missing debug half falls back to the release half, e.g. {release: R}
      // becomes {release: R, debug: R}.
      if (it.value.containsKey("release")) {
        linkedMapOf<String, Any?>("release" to it.value["release"], "debug" to it.value["debug"]).apply {
          if (get("debug") == null) get("release")?.let { v -> put("debug", v) }
        }
      } else linkedMapOf<String, Any?>(
        // A flat config is used for release; debug builds get fixed test units
        "release" to it.value,
        "debug" to (
            when (it.key) {
              // Platform 1 debug builds use these fixed unit IDs whatever the given config says.
              1 -> mapOf(
                "splashId" to "ca-app-pub-3940256099942544/3419835294",
                "bannerId" to "ca-app-pub-3940256099942544/6300978111",
                "interstitialId" to "ca-app-pub-3940256099942544/1033173712",
                "rewardId" to "ca-app-pub-3940256099942544/5224354917"
              )
              // Platform 3 carries only appName over from the given config into debug.
              3 -> mapOf(
                "appName" to (it.value["appName"] ?: ""),
                "appId" to "YOUR_CSJ_APP_ID",
                "splashId" to "YOUR_CSJ_SPLASH_ID",
                "bannerId" to "YOUR_CSJ_BANNER_ID",
                "interstitialId" to "YOUR_CSJ_INTERSTITIAL_ID",
                "rewardId" to ""
              )
              4 -> mapOf(
                "appId" to "YOUR_PANGLE_APP_ID",
                "splashId" to "YOUR_PANGLE_SPLASH_ID",
                "bannerId" to "YOUR_PANGLE_BANNER_ID",
                "interstitialId" to "YOUR_PANGLE_INTERSTITIAL_ID",
                "rewardId" to "YOUR_PANGLE_REWARD_ID"
              )
              else -> it.value
            }
            )
      )
    }
  }

  override fun getProvider(adPlatform: Int, debug: Boolean): AdProvider? {
    // A cache hit returns before the debug flag is read, so the first build flavour requested for
    // a platform wins.
    providerCache[adPlatform]?.let { return it }
    val clazz = providerNames[adPlatform] ?: return null
    val cfg = config?.get(adPlatform) ?: return null
    // A missing half for the chosen build returns null.
    val cm = (cfg[if (debug) "debug" else "release"] ?: return null) as Map<String, Any?>
    // Any reflection or cast failure is printed and yields null, and nothing is cached, so the
    // next call retries.
    return runCatching<AdProvider> {
      Class.forName(clazz).getConstructor(Context::class.java, ConfigMetaData::class.java)
        .newInstance(
          ApplicationHolder.getApplication(),
          ConfigMetaData(
            cm["appName"] as String? ?: "",
            cm["appId"] as String? ?: "",
            cm["splashId"] as String? ?: "",
            cm["interstitialId"] as String? ?: "",
            cm["bannerId"] as String? ?: "",
            cm["rewardId"] as String? ?: ""
          )
        ) as AdProvider
    }.onFailure { it.printStackTrace() }
      .getOrNull()
      ?.also { providerCache[adPlatform] = it }
  }
}
