package app.ads.admob

import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener
import com.rallevex.ad.AdProvider
import com.rallevex.ad.ConfigMetaData

/**
 * Marks the provider's SDK ready once AdMob is initialised and, as the CSJ provider does on its init
 * success, requests the first interstitial unless no interstitial id is configured.
 */
class SdkInitListener(
    private val provider: AdProvider,
    private val configMetaData: ConfigMetaData
) : OnInitializationCompleteListener {

    override fun onInitializationComplete(status: InitializationStatus) {
        provider.sdkReady = true
        if (configMetaData.interstitialId.isNotBlank()) provider.loadInterstitialAd()
    }
}
