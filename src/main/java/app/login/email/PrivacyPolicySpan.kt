/*
 * Provides a clickable text span that opens PrivacyPolicyActivity with the privacy-and-terms title
 * and URL. It matches PolicyLinkSpan except for the two string resources it passes.
 */
package app.login.email

import android.content.Intent
import android.graphics.Color
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.rallevex.sticker.R
import com.rallevex.sticker.login.email.EmailLoginActivity
import com.rallevex.sticker.ui.activity.policy.PrivacyPolicyActivity

class PrivacyPolicySpan(
    val activity: EmailLoginActivity
) : ClickableSpan() {

    override fun onClick(widget: View) {
        val intent = Intent(activity, PrivacyPolicyActivity::class.java)
        // The extra keys "titel" and "url" are the same ones PolicyLinkSpan uses, so both spans
        // feed the same screen.
        intent.putExtra("titel", activity.getString(R.string.privacy_and_terms))
        intent.putExtra("url", activity.getString(R.string.privacy_and_terms_url))
        activity.startActivity(intent)
    }

    override fun updateDrawState(ds: TextPaint) {
        // The superclass sets the default link styling first, and the grey color set below then
        // replaces the link color.
        super.updateDrawState(ds)
        ds.color = Color.parseColor("#999999")
        ds.isUnderlineText = true
        ds.clearShadowLayer()
    }

}
