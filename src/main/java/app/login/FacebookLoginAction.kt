package app.login

import com.facebook.CallbackManager
import com.facebook.login.LoginManager
import com.rallevex.sticker.login.LoginFragment

class FacebookLoginAction(val fragment: LoginFragment) : () -> Unit {
    private val PERMISSION = "public_profile"
    override fun invoke() {
        val loginManager = LoginManager.getInstance()
        // Stored on the fragment so results can reach the callback registered under the login
        // request code.
        val childCallbackManager = CallbackManager.Factory.create().apply { fragment.childResultListener = this }
        val callback = LoginCallback(fragment)
        loginManager.registerCallback(childCallbackManager, callback)
        // Only read permissions may be requested here
        val permissions = listOf(PERMISSION)
        loginManager.logInWithReadPermissions(fragment, permissions)
    }
}
