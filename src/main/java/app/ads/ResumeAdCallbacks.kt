/*
 * Activity lifecycle callbacks that count started activities to tell when the app returns to the
 * foreground. On that transition the app's ad config may be reloaded and, once per policy check, a
 * resume interstitial is requested through AdManager.
 */
package app.ads

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.core.AdFlagResetAction
import com.rallevex.sticker.ui.App.AppLifecycleCallbacks
import com.rallevex.sticker.ui.activity.SplashActivity

abstract class ResumeAdCallbacks : Application.ActivityLifecycleCallbacks {
    var inForeground = false
    var startedCount = 0


    override fun onActivityStarted(activity: Activity) {
        startedCount++

        if (!inForeground) {
            inForeground = true
            // Subclasses must also be AppLifecycleCallbacks, or this cast throws.
            val app = (this as AppLifecycleCallbacks).app
            if (!app.enabled)
                app.loadAdConfig()
            // app is present in foreground
            app.run {
                enabled = false
                if (!app.policyChecked) {
                    // Resume ads are skipped when the splash screen is the first visible activity,
                    // which leaves policyChecked false.
                    if (activity !is SplashActivity) {
                        policyChecked = true
                        AdManager.showInterstitial(activity, "resume", adParameter.resumeInterval, 0, AdFlagResetAction(this))
                    }
                }


            }
        }
    }

    override fun onActivityStopped(activity: Activity) {
        startedCount--

        if (startedCount <= 0) {
            // app is put in background
            inForeground = false
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {}

}
