package app.sticker.background

import com.rallevex.sticker.ui.activity.SplashActivity

class SplashNavigateCoroutine(private val activity: SplashActivity) {

    /**
     * A suspend wrapper so SplashLaunchAction can run it inside lifecycleScope.
     */
    suspend operator fun invoke() {
        activity.openMainActivity()
    }
}
