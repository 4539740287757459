/*
 * Abstract ad with three display entry points: banner into a lifecycle owner with optional success
 * and required failure view callbacks, interstitial, and rewarded.
 */
package app.ads

import android.view.View
import androidx.lifecycle.LifecycleOwner

abstract class BannerAd {
   abstract fun showBanner(
       lifecycleOwner: LifecycleOwner, onSuccess: ((View) -> Unit)?, onFailed: (View) -> Unit
   )

    abstract fun showInterstitial(
        onDismiss: () -> Unit
    )


    abstract fun showRewarded(
        onClose: () -> Unit
    )
}
