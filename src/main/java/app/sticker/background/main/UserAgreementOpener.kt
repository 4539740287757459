package app.sticker.background.main

import android.content.Intent
import com.rallevex.sticker.R
import com.rallevex.sticker.ui.activity.main.MainActivity
import com.rallevex.sticker.ui.activity.policy.PrivacyPolicyActivity

/** Opens the user agreement page. */
class UserAgreementOpener(private val activity: MainActivity) : (String) -> Unit {
    /**
     * Uses the same screen as the privacy policy; only the "titel" and "url" extras differ, and
     * the argument is ignored.
     */
    override fun invoke(it: String) {
        val intent = Intent(activity, PrivacyPolicyActivity::class.java)
        intent.putExtra("titel", activity.getString(R.string.user_agreement))
        intent.putExtra("url", activity.getString(R.string.user_agreement_url))
        activity.startActivity(intent)
    }
}
