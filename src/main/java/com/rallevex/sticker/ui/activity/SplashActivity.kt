package com.rallevex.sticker.ui.activity

import android.content.Intent
import android.os.Bundle
import app.ads.AdManager
import app.sticker.background.SplashActivityBase
import app.sticker.background.SplashLaunchAction
import com.rallevex.sticker.R
import com.rallevex.sticker.ui.App
import com.rallevex.sticker.ui.activity.main.MainActivity

/**
 * The launcher. Once the policy is accepted it sets up the ads and shows the start-page interstitial
 * (its frequency is the remote launcherInterval) before the main screen; before that the main screen,
 * which asks for the policy, opens at once.
 */
class SplashActivity : SplashActivityBase() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        val app = application as App
        if (app.isPolicyAccepted()) {
            // initAds calls back off the main thread; SplashLaunchAction goes back to it.
            app.initAds(applicationContext) {
                AdManager.showInterstitial(this, "launcher", app.adParameter.launcherInterval, 0, SplashLaunchAction(this))
            }
        } else {
            openMainActivity()
        }
    }

    fun openMainActivity() {
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }
}
