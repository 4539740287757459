/*
 * Provides a clickable text span that opens PrivacyPolicyActivity, passing the policy title and
 * URL from string resources. The span is drawn as grey underlined text with no shadow.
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

class PolicyLinkSpan(
    val activity: EmailLoginActivity
) : ClickableSpan() {

    override fun onClick(widget: View) {
        val intent = Intent(activity, PrivacyPolicyActivity::class.java)
        intent.putExtra("titel", activity.getString(R.string.policy))
        intent.putExtra("url", activity.getString(R.string.policy_url))
        activity.startActivity(intent)
    }

    override fun updateDrawState(ds: TextPaint) {
        // The superclass first applies the default link color and underline; the lines below
        // override the color and keep the underline.
        super.updateDrawState(ds)
        ds.color = Color.parseColor("#999999")
        ds.isUnderlineText = true
        ds.clearShadowLayer()
    }
}
