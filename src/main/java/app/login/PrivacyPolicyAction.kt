/*
 * Opens PrivacyPolicyActivity with the privacy policy's title and URL, read from string resources
 * and passed as the "titel" and "url" extras, the same keys PolicyPageAction uses.
 */
package app.login

import android.content.Intent
import com.rallevex.sticker.R
import com.rallevex.sticker.login.LoginFragment
import com.rallevex.sticker.ui.activity.policy.PrivacyPolicyActivity

class PrivacyPolicyAction(val fragment: LoginFragment) : () -> Unit {
    override fun invoke() {
        val intent = Intent(fragment.requireContext(), PrivacyPolicyActivity::class.java)
        intent.apply {
            putExtra("titel", fragment.getString(R.string.privacypolocy))
            putExtra("url", fragment.getString(R.string.privacyurl))
        }
        fragment.startActivity(intent)
    }
}
