/*
 * Wraps one already-loaded express ad as a banner tied to a lifecycle. showBanner stores the
 * callbacks and then registers the observer. onCreate starts rendering, and the render listener
 * hands the view out, calling attachedBlock before viewReadyBlock. onDestroy detaches the
 * listener, destroys the ad and removes its view. showInterstitial and showRewarded only store
 * attachedBlock and detachedBlock, so they must be called before rendering and teardown to have
 * any effect.
 */
package com.rallevex.ad.impl.csj

import android.view.View
import android.view.ViewGroup
import app.ads.BannerAd
import app.ads.util.AdDebugFlags
import app.ads.util.ErrorLogFunction
import app.ads.util.LocaleUtils
import com.bytedance.sdk.openadsdk.TTAdDislike
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * The banner view is not available immediately: onCreate starts rendering, and the view reaches
 * viewReadyBlock only in onRenderSuccess.
 */
class CsjBannerAd(private val ad: TTNativeExpressAd) : BannerAd(), DefaultLifecycleObserver {

    /**
     * addObserver catches the observer up to the owner's current state, so onCreate can run inside
     * this call. That is why the blocks are assigned first.
     */
    override fun showBanner(
        lifecycleOwner: LifecycleOwner,
        errorBlock: ((View) -> Unit)?,
        block: (View) -> Unit
    ) {
        viewReadyBlock = block
        this.errorBlock = errorBlock
        lifecycleOwner.lifecycle.addObserver(this)
    }

    override fun showRewarded(block: () -> Unit) {
        detachedBlock = block
    }

    override fun showInterstitial(block: () -> Unit) {
        attachedBlock = block
    }

    var viewReadyBlock: ((View) -> Unit)? = null
    var errorBlock: ((View) -> Unit)? = null
    var attachedBlock: (() -> Unit)? = null
    var detachedBlock: (() -> Unit)? = null

    private val renderListener = object : TTNativeExpressAd.ExpressAdInteractionListener {
        override fun onAdClicked(view: View?, type: Int) {
        }

        override fun onAdShow(view: View?, type: Int) {

        }

        // If the SDK passes no view, the ad's own view is used. If neither exists, errorBlock is
        // not called.
        override fun onRenderFail(view: View?, msg: String?, code: Int) {
            if (AdDebugFlags.debugEnabled) ErrorLogFunction("CsjBannerAd: banner渲染失败 $msg $code")
            (view ?: ad.expressAdView)?.let { errorBlock?.invoke(it) }
        }

        override fun onRenderSuccess(view: View?, width: Float, height: Float) {
            view?.run {
                // -1 is View.NO_ID. The view gets a unique id so the caller can lay it out by id.
                if (id == -1) id = View.generateViewId()
                attachedBlock?.invoke()
                viewReadyBlock?.invoke(this)
            }
        }
    }

    private val dislikeListener = object : TTAdDislike.DislikeInteractionCallback {
        override fun onCancel() {
        }

        override fun onSelected(position: Int, value: String?, enforce: Boolean) {
            // Choosing a dislike reason only hides the view; the ad is destroyed only in onDestroy.
            ad.expressAdView?.visibility = View.GONE
        }

        override fun onShow() {
        }
    }


    override fun onCreate(owner: LifecycleOwner) {
        val activity = with(LocaleUtils) { owner.activity2 }
        ad.run {
            // The listener is attached before render() so that no render result is missed.
            setExpressInteractionListener(renderListener)
            render()
            if (activity != null) {
                // Without an activity the ad still renders, but no dislike callback is installed.
                setDislikeCallback(activity, dislikeListener)
            }
        }

    }

    override fun onDestroy(owner: LifecycleOwner) {
        viewReadyBlock = null
        ad.run {
            // The listener is removed before destroy(), so no render callback can arrive after
            // teardown.
            setExpressInteractionListener(null)
            destroy()
            expressAdView?.run {
                // detachedBlock runs only if the ad still exposes a view after destroy(), and
                // before that view is removed from its parent.
                detachedBlock?.invoke()
                parent?.let {
                    ((it) as? ViewGroup)?.removeView(this)
                }
            }
        }

        attachedBlock = null
        detachedBlock = null
    }
}
