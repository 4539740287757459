package app.sticker.background

import android.view.View
import android.widget.Toast
import com.rallevex.sticker.R
import com.rallevex.sticker.ui.activity.FeedbackActivity

class FeedbackFailureCoroutine(private val activity: FeedbackActivity) {

    /**
     * Same cleanup as the success handler: hide progress and clear sending so a resend is
     * possible.
     */
    suspend operator fun invoke() {
        val binding = activity.binding
        binding.progressBar.visibility = View.GONE
        Toast.makeText(activity, R.string.send_fail, Toast.LENGTH_SHORT).show()
        activity.sending = false
    }
}
