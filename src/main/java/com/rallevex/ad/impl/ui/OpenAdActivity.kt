/*
 * Shows a full-screen splash ad handed over through PangleSplashHolder, then reports completion
 * through the holder's callback. onCreate takes the ad and callback out of the holder and clears
 * both, so each hand-off is used once. If any piece is missing, it finishes at once. Otherwise a
 * TTSplashAd listener ends the screen on skip or time-over, and pendingRelease lets onDestroy
 * detach the listener and call onFinish when the ad ended some other way.
 */
package com.rallevex.ad.impl.ui

import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import app.ads.pangle.PangleSplashHolder
import app.ads.core.impl.provider.SystemUiVisibilityListener
import app.ads.util.AdDebugFlags
import app.ads.util.DebugLogFunction
import com.bytedance.sdk.openadsdk.TTSplashAd

class OpenAdActivity : AppCompatActivity() {

    /**
     * Set only while the ad is showing; holds the cleanup that onDestroy runs if the ad did not
     * end by skip or time-over.
     */
    private var pendingRelease: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Window features and flags are set before super.onCreate and setContentView; a title
        // feature can no longer be requested once content is set.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        val decorView = window.decorView
        // Immersive-sticky fullscreen plus hidden navigation; the same combined value is given to
        // the listener below.
        val flags = DEFAULT_FLAG or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION

        decorView.systemUiVisibility = flags
        // Live listener to keep the ad in full screen
        decorView.setOnSystemUiVisibilityChangeListener(
            SystemUiVisibilityListener(decorView, flags)
        )
        super.onCreate(savedInstanceState)
        val splashAd = PangleSplashHolder.splashAd
        PangleSplashHolder.splashAd = null
        val splashCallback = PangleSplashHolder.splashCallback
        PangleSplashHolder.splashCallback = null
        val splashView = splashAd?.splashView

        // Release if any of these are null
        if (splashAd == null || splashView == null || splashCallback == null) {
            // Detach the listener from a partly available ad, and still call onFinish so the
            // caller's completion callback fires.
            splashAd?.setSplashInteractionListener(null)
            finish()
            splashCallback?.onFinish?.invoke()
            return
        }

        // Release references on finish
        splashAd.setSplashInteractionListener(object : TTSplashAd.AdInteractionListener {
            override fun onAdClicked(view: View, type: Int) {
                if (AdDebugFlags.enabled) {
                    DebugLogFunction.log("SplashAd: onAdClicked")
                }
            }

            override fun onAdShow(view: View, type: Int) {
                if (AdDebugFlags.enabled) {
                    DebugLogFunction.log("SplashAd: onAdShow")
                }
            }

            override fun onAdSkip() {
                if (AdDebugFlags.enabled) {
                    Log.d("example-ads", "SplashAd: onAdSkip")
                }
                // Cleared before finish so onDestroy does not detach the listener and call
                // onFinish a second time.
                pendingRelease = null
                splashAd.setSplashInteractionListener(null)
                finish()
                splashCallback.onFinish?.invoke()
            }

            override fun onAdTimeOver() {
                if (AdDebugFlags.enabled) {
                    Log.d("example-ads", "SplashAd: onAdTimeOver")
                }
                pendingRelease = null
                splashAd.setSplashInteractionListener(null)
                finish()
                splashCallback.onFinish?.invoke()
            }
        })
        pendingRelease = {
            splashAd.setSplashInteractionListener(null)
            splashCallback.onFinish?.invoke()
        }
        setContentView(splashView)
    }

    override fun onDestroy() {
        // Read and cleared before invoking, so the release runs at most once.
        val release = pendingRelease
        pendingRelease = null
        release?.invoke()
        super.onDestroy()
    }

    private companion object {
        const val DEFAULT_FLAG =
            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                View.SYSTEM_UI_FLAG_FULLSCREEN
    }
}
