package app.login

import androidx.fragment.app.DialogFragment
import com.rallevex.sticker.login.LoginFragment

/**
 * Skipping the login closes the picker; the fragment stays on the logged-out page.
 */
class SkipLoginAction(val fragment: LoginFragment) : () -> Unit {
    override fun invoke() {
        fragment.childFragmentManager.fragments.filterIsInstance<DialogFragment>().forEach { it.dismiss() }
    }
}
