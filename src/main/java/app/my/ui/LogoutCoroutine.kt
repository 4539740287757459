package app.my.ui

import androidx.navigation.fragment.NavHostFragment
import com.rallevex.sticker.R
import com.rallevex.sticker.my.MyFragment
import kotlinx.coroutines.CoroutineScope

/**
 * Navigates with the logout action, passing no arguments or options. MyResultCallback runs it as
 * the job of a RESULT_OK from the profile or settings screen.
 */
internal class LogoutCoroutine(private val fragment: MyFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        NavHostFragment.findNavController(fragment).navigate(
            R.id.action_logout,
            null,
            null,
        )
    }
}
