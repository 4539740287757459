/*
 * Receives the Facebook login result. A success whose current profile has both a name and an id
 * logs in through the fragment's view model. A missing profile hands over to LoginErrorHandler,
 * and an error shows the failure message.
 */
package app.login

import app.sticker.dialog.LoadingDialogFragment
import com.rallevex.sticker.login.LoginFragment
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.Profile
import com.facebook.login.LoginResult

class LoginCallback(val fragment: LoginFragment) : FacebookCallback<LoginResult> {
    override fun onError(error: FacebookException) {
        fragment.showLoginFailed()
    }

    override fun onSuccess(result: LoginResult) {
        val profile = Profile.getCurrentProfile()
        val appId = profile?.name
        val userId = profile?.id
        if (appId != null && userId != null) {
            // Any earlier loading dialog is dismissed before a new one replaces it.
            fragment.loadingDialog?.dismiss()
            fragment.loadingDialog = LoadingDialogFragment().apply {
                show(fragment.childFragmentManager, null)
            }
            fragment.viewModel.loginWithFacebook(appId, userId)
        } else {
            LoginErrorHandler(fragment).startTracking()
        }
    }

    override fun onCancel() {
    }


}
