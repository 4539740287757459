/*
 * Submits the entered code with the typed email on a background coroutine, posting status 51
 * before the call, 50 on success and 53 on failure, which EmailLoginEventHandler turns into UI
 * changes.
 */
package app.login.email

import androidx.lifecycle.viewModelScope
import com.rallevex.sticker.login.email.EmailLoginActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CodeVerifyCallback(
    val activity: EmailLoginActivity
) : (String) -> Unit {

    override fun invoke(code: String) {
        val viewModel = activity.viewModel
        val email = activity.binding.emailInput.text.toString()
        viewModel.postStatus(51)
        viewModel.viewModelScope.launch(Dispatchers.Default) {
            try {
                viewModel.submitLogin(email, code)
                viewModel.postStatus(50)
            } catch (cause: Throwable) {
                cause.printStackTrace()
                viewModel.postStatus(53)
            }
        }
    }

}
