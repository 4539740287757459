package app.my.ui

import androidx.navigation.fragment.findNavController
import com.rallevex.sticker.R
import com.rallevex.sticker.my.MyFragment

/**
 * Navigates with the logout action, passing no arguments or options.
 */
internal class LogoutCoroutine(private val fragment: MyFragment) {
    operator fun invoke() {
        fragment.findNavController().navigate(
            R.id.action_logout,
            null,
            null,
        )
    }
}
