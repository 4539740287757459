package app.sticker.background

import com.rallevex.sticker.ui.activity.FeedbackActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient

class FeedbackSubmitCoroutine(private val activity: FeedbackActivity) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        try {
            val binding = activity.binding
            // A null field text throws here and, like any request error, reaches the catch and
            // takes the failure path.
            val password = binding.passwordField.text!!.toString()
            val email = binding.emailField.text!!.toString()

            val request = FeedbackActivity.buildFeedbackRequest(activity, password, email)
            val response = OkHttpClient().newCall(request).execute()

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
