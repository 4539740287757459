/*
 * Clickable span over the privacy-policy words on the pending screen. A tap opens
 * PrivacyPolicyActivity with the privacy-policy title and URL strings as extras. The link is drawn
 * in a fixed color with no underline and no shadow.
 */
package app.packs.submit

import android.content.Intent
import android.graphics.Color
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.rallevex.sticker.R
import com.rallevex.sticker.ui.activity.policy.PrivacyPolicyActivity

class PrivacyPolicySpan(val fragment: PendingFragment) : ClickableSpan() {
    override fun onClick(widget: View) {
        val intent = Intent(fragment.requireContext(), PrivacyPolicyActivity::class.java)
        intent.putExtra("titel", fragment.getString(R.string.privacy_policy))
        intent.putExtra("url", fragment.getString(R.string.privacy_policy_url))
        fragment.startActivity(intent)
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.color = Color.parseColor("#68B7FF")
        ds.isUnderlineText = false
        ds.clearShadowLayer()

    }
}
