package app.ads

/**
 * What an interstitial calls back when it closes: the caller's onDismiss, run once, so its flow goes on.
 */
class SplashCallback(val dismissCallback: (() -> Unit)?)
