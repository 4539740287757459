package com.rallevex.ad.impl.admob

import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import app.ads.BannerAd
import app.ads.util.AdDebugFlags
import app.ads.util.ErrorLogFunction
import app.ads.util.LocaleUtils
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError

/**
 * showBanner registers this on the owner's lifecycle; onCreate builds and loads the view and onDestroy tears it
 * down.
 */
class AdmobBannerAd(private val adId: String) : BannerAd(), DefaultLifecycleObserver {

    var viewReadyBlock: ((View) -> Unit)? = null
    var errorBlock: ((View) -> Unit)? = null
    var attachedBlock: (() -> Unit)? = null
    var detachedBlock: (() -> Unit)? = null
    var adView: AdView? = null

    override fun onCreate(owner: LifecycleOwner) {
        val activity = with(LocaleUtils) { owner.activity2 }
        // Without an activity, no view is created and neither attachedBlock nor viewReadyBlock is
        // called.
        if (activity != null) {
            val adView = AdView(activity)
            adView.setAdSize(AdSize.BANNER)
            adView.setAdUnitId(adId)
            adView.id = View.generateViewId()
            adView.loadAd(AdRequest.Builder().build())
            adView.setAdListener(adListener)
            this.adView = adView

            // This is 8dp converted to pixels and truncated. For example, at density 2.625 it is
            // 21px of padding above and below the ad.
            val sizePx = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                8f,
                activity.resources.displayMetrics
            ).toInt()

            val layout = FrameLayout(activity)
            layout.id = View.generateViewId()
            layout.layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            layout.isClickable = false
            layout.setPadding(0, sizePx, 0, sizePx)
            layout.addView(adView)

            attachedBlock?.invoke()
            // attachedBlock runs first. The caller then receives the padded frame, not adView
            // itself.
            viewReadyBlock?.invoke(layout)
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        viewReadyBlock = null
        // Guarded by adView, so a repeated onDestroy, or one after onCreate found no activity, only clears the
        // blocks.
        adView?.let {
            detachedBlock?.invoke()
            // This removes adView from the frame built in onCreate. The frame itself stays wherever the
            // caller placed it.
            it.parent?.let { parent ->
                (parent as? ViewGroup)?.removeView(it)
            }
            // Destroys the ad held by the ad view
            it.destroy()
            adView = null
        }
        attachedBlock = null
        detachedBlock = null
    }

    override fun showBanner(
        lifecycleOwner: LifecycleOwner,
        errorBlock: ((View) -> Unit)?,
        block: (View) -> Unit
    ) {
        // Both blocks are stored before registering, since onCreate reads viewReadyBlock.
        viewReadyBlock = block
        this.errorBlock = errorBlock
        lifecycleOwner.lifecycle.addObserver(this)
    }

    override fun showInterstitial(block: () -> Unit) {
        attachedBlock = block
    }

    override fun showRewarded(block: () -> Unit) {
        detachedBlock = block
    }

    private val adListener = BannerLoadListener()

    class BannerLoadListener : AdListener() {
        // Failures are logged only when AdDebugFlags.debugEnabled is set.
        override fun onAdFailedToLoad(adError: LoadAdError) {
            val s="AdmobBannerAd: banner加载失败 ${adError.message} ${adError.code}"
            if (AdDebugFlags.debugEnabled) ErrorLogFunction(s)
        }
    }

}
