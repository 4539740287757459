package app.sticker.background.main

import android.content.Intent
import com.rallevex.sticker.R
import com.rallevex.sticker.ui.activity.main.MainActivity
import com.rallevex.sticker.ui.activity.policy.PrivacyPolicyActivity

/** Opens the privacy policy page. */
class PrivacyPolicyOpener(private val activity: MainActivity) : (String) -> Unit {
    /**
     * The String argument is ignored; title and address always come from string resources.
     */
    override fun invoke(it: String) {
        val intent = Intent(activity, PrivacyPolicyActivity::class.java)
        // The key is spelled "titel" as it stands; the receiving side must use the same key.
        intent.putExtra("titel", activity.getString(R.string.privacy_policy))
        intent.putExtra("url", activity.getString(R.string.privacy_policy_url))
        activity.startActivity(intent)
    }
}
