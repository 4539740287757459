/*
 * Reacts to a numeric login status. A value of 50 closes the loading dialog and moves from the
 * login screen to the main screen with hasLogin set to true. A value of 17 closes it and shows the
 * login failure, and other values do nothing.
 */
package app.login

import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import com.rallevex.sticker.R
import com.rallevex.sticker.login.LoginFragment

class NavigateAfterLoginAction(val fragment: LoginFragment) : (Any?) -> Unit {




    /**
     * A null or non-Number argument makes this cast throw.
     */
    override fun invoke(p1: Any?) {
        (p1 as Number).toInt().let { v ->
            if (v == 50) {
                fragment.loadingDialog?.dismiss()
                fragment.loadingDialog = null
                // Navigates only when the current destination is R.id.login.
                if (NavHostFragment.findNavController(fragment).currentDestination?.takeIf { it.id == R.id.login } != null) {
                    NavHostFragment.findNavController(fragment).navigate(R.id.action_loginFragment_to_mainFragment, bundleOf(Pair("hasLogin", true)), null)
                }

            } else if (v == 17) {
                // A failed login closes the loading dialog too.
                fragment.loadingDialog?.dismiss()
                fragment.loadingDialog = null
                fragment.showLoginFailed()
            }
        }
    }
}
