/*
 * Opens PrivacyPolicyActivity showing the content policy, with its title and page URL read from
 * string resources and passed as the "titel" and "url" extras.
 */
package app.login

import android.content.Intent
import com.rallevex.sticker.R
import com.rallevex.sticker.login.LoginFragment
import com.rallevex.sticker.ui.activity.policy.PrivacyPolicyActivity

class PolicyPageAction(val fragment: LoginFragment) : () -> Unit {
    override fun invoke() {
        val intent = Intent(fragment.requireContext(), PrivacyPolicyActivity::class.java)
        intent.apply {
            putExtra("titel", fragment.getString(R.string.content_policy))
            putExtra("url", fragment.getString(R.string.contentpolocyurl))
        }
        fragment.startActivity(intent)
    }
}
