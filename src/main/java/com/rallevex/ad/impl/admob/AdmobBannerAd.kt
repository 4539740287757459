package com.rallevex.ad.impl.admob

import android.os.RemoteException
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import app.ads.BannerAd
import app.ads.util.AdDebugFlags
import app.ads.util.ErrorLogFunction
import app.ads.util.LocaleUtils
import d.r.j_2
import d.r.v
import g.d.b.b.a.c
import g.d.b.b.a.e_2
import g.d.b.b.a.f_2
import g.d.b.b.a.h_2
import g.d.b.b.a.l_2
import g.d.b.b.g.a.ud0
import java.util.Objects

/**
 * showBanner registers this on the owner's lifecycle; b builds and loads the view and f tears it
 * down.
 */
class AdmobBannerAd(private val adId: String) : BannerAd(), j_2 {

    var viewReadyBlock: ((View) -> Unit)? = null
    var errorBlock: ((View) -> Unit)? = null
    var attachedBlock: (() -> Unit)? = null
    var detachedBlock: (() -> Unit)? = null
    var adView: h_2? = null

    override fun b(owner: v) {
        val activity = LocaleUtils.instance.getActivity2(owner)
        // Without an activity, no view is created and neither attachedBlock nor viewReadyBlock is
        // called.
        if (activity != null) {
            val adView = h_2(activity)
            adView.setAdSize(f_2.h)
            adView.setAdUnitId(adId)
            adView.id = View.generateViewId()
            adView.a(e_2(e_2.a()))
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

    override fun f(owner: v) {
        viewReadyBlock = null
        // Guarded by adView, so a repeated f, or an f after b found no activity, only clears the
        // blocks.
        adView?.let {
            detachedBlock?.invoke()
            // This removes adView from the frame built in b. The frame itself stays wherever the
            // caller placed it.
            it.parent?.let { parent ->
                (parent as? ViewGroup)?.removeView(it)
            }
            // Destroys the ad held by the ad view
            val adClient = it.a
            Objects.requireNonNull(adClient)
            // A RemoteException is logged and adView is still dropped.
            try {
                adClient.i?.T()
            } catch (e: RemoteException) {
                ud0.i("#007 Could not call remote method.", e)
            }
            adView = null
        }
        attachedBlock = null
        detachedBlock = null
    }

    override fun showBanner(
        lifecycleOwner: v,
        errorBlock: ((View) -> Unit)?,
        block: (View) -> Unit
    ) {
        // Both blocks are stored before registering, since b reads viewReadyBlock.
        viewReadyBlock = block
        this.errorBlock = errorBlock
        lifecycleOwner.lifecycle.a(this)
    }

    override fun showInterstitial(block: () -> Unit) {
        attachedBlock = block
    }

    override fun showRewarded(block: () -> Unit) {
        detachedBlock = block
    }

    private val adListener = BannerLoadListener()

    class BannerLoadListener : c() {
        // Failures are logged only when AdDebugFlags.debugEnabled is set.
        override fun f(adError: l_2) {
            val s="AdmobBannerAd: banner加载失败 ${adError.b} ${adError.a}"
            if (AdDebugFlags.debugEnabled) ErrorLogFunction.instance(s)
        }
    }

}
