package app.login

import app.sticker.dialog.LoadingDialogFragment
import com.rallevex.sticker.login.LoginFragment
import g.c.d0
import g.c.f0
import g.c.g1.i0
import g.c.w0

class LoginCallback(val fragment: LoginFragment) : d0<i0> {
    override fun a(error: f0) {
        fragment.showLoginFailed()
    }

    override fun onSuccess(result: i0) {
        // Both fields must be non-null, otherwise the error handler runs instead.
        val profile = w0.d_4.a().c
        val appId = profile?.e
        val userId = profile?.a
        if (appId != null && userId != null) {
            // Any earlier dialog is dismissed first, so only one stays referenced.
            fragment.loadingDialog?.dismiss()
            fragment.loadingDialog = LoadingDialogFragment().apply {
                show(fragment.childFragmentManager, null)
            }
            fragment.viewModel.f(appId, userId)
        } else {
            LoginErrorHandler(fragment).a()
        }
    }

    override fun onCancel() {
    }


}
