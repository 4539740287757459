package app.sticker.background

import androidx.lifecycle.lifecycleScope
import com.rallevex.sticker.ui.activity.SplashActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SplashLaunchAction(private val activity: SplashActivity) : () -> Unit {

    override fun invoke() {
        // lifecycleScope cancels this launch if the activity is destroyed before it runs.
        activity.lifecycleScope.launch(Dispatchers.Main) {
            SplashNavigateCoroutine(activity).invoke()
        }
    }
}
