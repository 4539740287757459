package app.sticker.background

import com.rallevex.sticker.ui.activity.FeedbackActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import m.d0
import m.m0.g.e_2

class FeedbackSubmitCoroutine(private val activity: FeedbackActivity) {

    suspend operator fun invoke() {
        try {
            val binding = activity.binding
            // A null field text throws here and, like any request error, reaches the catch and
            // takes the failure path.
            val password = binding.passwordField.text!!.toString()
            val email = binding.emailField.text!!.toString()

            val request = FeedbackActivity.buildFeedbackRequest(activity, password, email)
            val response = (d0().a(request) as e_2).U()

            // The result handlers touch views, so both outcomes switch to Main.
            withContext(Dispatchers.Main) {
                FeedbackSuccessCoroutine(activity, response).invoke()
            }
        } catch (e: Exception) {
            withContext(Dispatchers.Main) {
                FeedbackFailureCoroutine(activity).invoke()
            }
        }
    }
}
