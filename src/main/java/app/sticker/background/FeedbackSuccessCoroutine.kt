package app.sticker.background

import android.view.View
import android.widget.Toast
import com.rallevex.sticker.R
import com.rallevex.sticker.ui.activity.FeedbackActivity
import okhttp3.Response

class FeedbackSuccessCoroutine(
    private val activity: FeedbackActivity,
    private val response: Response
) {

    suspend operator fun invoke() {
        val binding = activity.binding
        binding.progressBar.visibility = View.GONE

        // Only a successful response finishes the activity; otherwise the user stays on the form to
        // resend.
        if (response.isSuccessful) {
            Toast.makeText(activity, R.string.send_success, Toast.LENGTH_SHORT).show()
            activity.finish()
        } else {
            Toast.makeText(activity, R.string.send_fail, Toast.LENGTH_SHORT).show()
        }
        // Cleared on both branches so another send can start.
        activity.sending = false
    }
}
