package app.sticker.background.main

import com.rallevex.sticker.ui.activity.main.MainActivity

class SelectMyTabCoroutine(private val activity: MainActivity) {

    suspend operator fun invoke() {
        // Index 1 is the second tab; if it is missing, the call is null and nothing happens.
        activity.binding.tabLayout.getTabAt(1)?.a()
    }
}
