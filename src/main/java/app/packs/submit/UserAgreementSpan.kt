/*
 * Clickable span over the agreement words on the pending screen. A tap opens
 * PrivacyPolicyActivity, the same screen PrivacyPolicySpan opens, but passes the submit
 * policy-and-rights title and URL strings as extras. The link is drawn in a fixed color without
 * underline or shadow.
 */
package app.packs.submit

import android.content.Intent
import android.graphics.Color
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.rallevex.sticker.R
import com.rallevex.sticker.ui.activity.policy.PrivacyPolicyActivity

class UserAgreementSpan(val fragment: PendingFragment) :
    ClickableSpan() {

    override fun onClick(widget: View) {
        val intent = Intent(fragment.requireContext(), PrivacyPolicyActivity::class.java)
        intent.putExtra("titel", fragment.getString(R.string.submit_policyandrights))
        intent.putExtra("url", fragment.getString(R.string.submitpolicyandrights_url))
        fragment.startActivity(intent)
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.color = Color.parseColor("#68B7FF")
        ds.isUnderlineText = false
        ds.clearShadowLayer()

    }
}
