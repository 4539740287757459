/*
 * Asks the view model to resend a verification code to the address currently typed in the email
 * field.
 */
package app.login.email

import com.rallevex.sticker.login.email.EmailLoginActivity

class CodeResendCallback(
    val activity: EmailLoginActivity
) : () -> Unit {

    override fun invoke() {
        val viewModel = activity.viewModel
        val email = activity.binding.emailInput.text.toString()
        viewModel.requireVerifyCode(email, 51, 54, 55)
    }

}
