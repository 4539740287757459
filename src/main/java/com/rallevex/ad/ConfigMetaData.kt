/*
 * Ad unit ids; AdProvider only checks the interstitial and banner ids for blankness.
 */
package com.rallevex.ad

data class ConfigMetaData(
    val appName: String,
    val appId: String,
    val splashId: String,
    val interstitialId: String,
    val bannerId: String,
    val rewardId: String,
)
