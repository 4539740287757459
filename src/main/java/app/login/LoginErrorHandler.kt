package app.login

import app.sticker.dialog.LoadingDialogFragment
import com.facebook.Profile
import com.facebook.ProfileTracker
import com.rallevex.sticker.login.LoginFragment

/**
 * Waits for the Facebook profile that was not there yet when the login succeeded, then logs in
 * with it as LoginCallback does.
 */
class LoginErrorHandler(val fragment: LoginFragment) : ProfileTracker() {
    override fun onCurrentProfileChanged(oldProfile: Profile?, currentProfile: Profile?) {
        val name = currentProfile?.name ?: return
        val id = currentProfile.id ?: return
        stopTracking()
        fragment.loadingDialog?.dismiss()
        fragment.loadingDialog = LoadingDialogFragment().apply {
            show(fragment.childFragmentManager, null)
        }
        fragment.viewModel.loginWithFacebook(name, id)
    }
}
