package app.sticker.background.main

import com.rallevex.sticker.ui.activity.main.MainActivity
import kotlinx.coroutines.CoroutineScope

class SelectMyTabCoroutine(private val activity: MainActivity) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        // Index 1 is the second tab; if it is missing, the call is null and nothing happens.
        activity.binding.tabs.getTabAt(1)?.select()
    }
}
