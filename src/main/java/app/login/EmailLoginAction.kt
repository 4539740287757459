/*
 * Opens EmailLoginActivity from the fragment's activity through the fragment's activityLauncher,
 * with null launch options.
 */
package app.login

import android.content.Intent
import com.rallevex.sticker.login.LoginFragment
import com.rallevex.sticker.login.email.EmailLoginActivity

class EmailLoginAction(val fragment: LoginFragment) : () -> Unit {


    override fun invoke() {
        fragment.activityLauncher.launch(Intent(fragment.requireActivity(), EmailLoginActivity::class.java), null)
    }
}
