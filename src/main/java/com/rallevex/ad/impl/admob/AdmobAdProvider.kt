/*
 * Serves banner and interstitial ads through the Google Mobile Ads SDK, starting SDK
 * initialization as soon as the provider is built. loadBannerAd only wraps the banner unit id; the
 * request is made later, when the banner is shown. loadInterstitialAd stores each loaded
 * interstitial in the inherited interstitialAd field.
 */
package com.rallevex.ad.impl.admob

import android.content.Context
import app.ads.admob.AdmobInterstitialAd
import app.ads.admob.SdkInitListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.rallevex.ad.AdProvider
import com.rallevex.ad.ConfigMetaData

class AdmobAdProvider(context: Context, configMetaData: ConfigMetaData) :
    AdProvider(context, configMetaData) {

    init {
        // SDK initialization; the listener marks the SDK ready and loads the first interstitial
        val initListener = SdkInitListener(this, configMetaData)
        MobileAds.initialize(context, initListener)
    }

    /**
     * No request is made here, so this never fails; the returned banner builds and loads its
     * AdView in its own onCreate.
     */
    override suspend fun loadBannerAd(): AdmobBannerAd {
        return AdmobBannerAd(configMetaData.bannerId)
    }

    override fun loadInterstitialAd() {
        val request = AdRequest.Builder().build()
        InterstitialAd.load(mContext, configMetaData.interstitialId, request, object : InterstitialAdLoadCallback() {
            override fun onAdLoaded(ad: InterstitialAd) {
                interstitialAd = AdmobInterstitialAd(ad)
            }

            // A failed load is dropped silently: interstitialAd keeps whatever ad it held before,
            // and no new load is requested.
            override fun onAdFailedToLoad(adError: LoadAdError) {
            }
        })
    }
}
