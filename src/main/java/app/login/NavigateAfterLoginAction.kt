package app.login

import androidx.core.os.bundleOf
import com.rallevex.sticker.R
import com.rallevex.sticker.login.LoginFragment

class NavigateAfterLoginAction(val fragment: LoginFragment) : (Any?) -> Unit {




    override fun invoke(p1: Any?) {
        (p1 as Number).toInt().let { v ->
            if (v == 50) {
                fragment.loadingDialog?.dismiss()
                fragment.loadingDialog = null
                // Navigates only when c() is non-null and its c equals R.id.login.
                if (d.u.n_2.J(fragment).c()?.takeIf { it.c == R.id.login } != null) {
                    d.u.n_2.J(fragment).d(R.id.action_loginFragment_to_mainFragment, bundleOf(Pair("hasLogin", true)), null)
                }

            }
        }
    }
}
