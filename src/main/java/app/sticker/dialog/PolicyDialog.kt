package app.sticker.dialog

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.rallevex.sticker.R

/**
 * The privacy-policy agreement asked for on first start. Disagree closes it; agree leaves closing to the
 * host, which continues its start-up. The privacy policy and user agreement links open their pages.
 */
class PolicyDialog : DialogFragment() {

    @JvmField
    var callbacks: PolicyCallbacks? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isCancelable = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_policy, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val privacy = getString(R.string.privacy_policy)
        val agreement = getString(R.string.user_agreement)
        view.findViewById<TextView>(R.id.policyText).apply {
            text = SpannableStringBuilder(getString(R.string.policy_content)).append("\n")
                .link(privacy) { callbacks?.onPrivacyClick?.invoke(it) }
                .append("  ")
                .link(agreement) { callbacks?.onAgreementClick?.invoke(it) }
            movementMethod = LinkMovementMethod.getInstance()
        }
        view.findViewById<View>(R.id.disagree).setOnClickListener(ButtonClickListener(this))
        view.findViewById<View>(R.id.agree).setOnClickListener(SecondaryClickListener(this))
    }

    private fun SpannableStringBuilder.link(text: String, onClick: (String) -> Unit): SpannableStringBuilder {
        val start = length
        append(text)
        setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) = onClick(text)
        }, start, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return this
    }
}
