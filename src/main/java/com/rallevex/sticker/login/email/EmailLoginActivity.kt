/*
 * Shows the email login screen: onCreate binds the layout to an EmailLoginViewModel, wires the
 * close and login buttons to listener objects, and hands each event from the view model's
 * stateLiveData to EmailLoginEventHandler through EventObserver. It also builds the policy line,
 * which holds two tappable spans. onApplyInsets moves the divider down by the status bar height
 * through a ConstraintSet.
 */
package com.rallevex.sticker.login.email

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.widget.TextView
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.WindowInsetsCompat
import androidx.databinding.DataBindingUtil
import com.google.android.material.button.MaterialButton
import app.login.email.EmailCloseClickListener
import app.login.email.EmailLoginActivityBase
import app.login.email.EmailLoginClickListener
import app.login.email.EmailLoginEventHandler
import app.login.email.PolicyLinkSpan
import app.login.email.PrivacyPolicySpan
import app.sticker.databinding.EmailLoginBinding
import app.sticker.dialog.LoadingDialogFragment
import app.sticker.dialog.VerificationDialog
import ui.list.dpToPx
import ui.list.EventObserver

class EmailLoginActivity : EmailLoginActivityBase() {

    lateinit var binding: EmailLoginBinding
    val viewModel: EmailLoginViewModel by viewModels()
    var insetsHelper: VerificationDialog? = null
    var statusBarHelper: LoadingDialogFragment? = null

    /**
     * Clones the container's current constraints so that only the divider's top link changes, and
     * applyTo must run or the edited copy has no effect. The top margin is the status bar inset,
     * so a 24 px status bar puts the divider 24 px below the parent top.
     */
    override fun onApplyInsets(insets: WindowInsetsCompat) {
        val set = ConstraintSet()
        set.clone(binding.loginContainer)
        set.connect(
            binding.divider.id,
            ConstraintSet.TOP,
            ConstraintSet.PARENT_ID,
            ConstraintSet.TOP,
            insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
        )
        set.applyTo(binding.loginContainer)
    }

    override fun usesWindowInsets(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding =
            DataBindingUtil.setContentView(this, com.rallevex.sticker.R.layout.activity_email_login)
        binding.viewModel = viewModel
        // Without a lifecycle owner, LiveData expressions in the layout would not update the
        // views.
        binding.lifecycleOwner = this
        // Runs the pending bindings now instead of waiting for the next frame.
        binding.executePendingBindings()
        binding.divider.findViewById<MaterialButton>(com.rallevex.sticker.R.id.close_button).apply {
            setIconResource(com.rallevex.sticker.R.drawable.icon_close)
            // Converts 12 dp to pixels for this activity's display.
            iconSize = dpToPx(this@EmailLoginActivity, 12)
            setOnClickListener(EmailCloseClickListener(this@EmailLoginActivity))
        }
        binding.divider.findViewById<MaterialButton>(com.rallevex.sticker.R.id.konw).apply {
            // Clears only the icon and leaves the button's other settings as the layout defines
            // them.
            icon = null
        }
        binding.loginButton.setOnClickListener(EmailLoginClickListener(this))
        // EventObserver wraps the handler, so each event posted to stateLiveData is passed to an
        // EmailLoginEventHandler bound to this activity.
        viewModel.stateLiveData.observe(this, EventObserver(EmailLoginEventHandler(this)))
        val tipText = getString(com.rallevex.sticker.R.string.login_tip)
        val termsText = getString(com.rallevex.sticker.R.string.login_tip_terms)
        val andText = "${getString(com.rallevex.sticker.R.string.login_tip_and)} "
        val privacyText = getString(com.rallevex.sticker.R.string.login_tip_privacy)
        // Text is tipText, space, termsText, space, andText (already ending in a space), space,
        // privacyText; the span offsets below count those separators.
        val span = SpannableString("$tipText $termsText $andText $privacyText")
        // Covers exactly termsText, skipping the space after tipText; the end index is exclusive.
        span.setSpan(
            PolicyLinkSpan(this),
            tipText.length + 1,
            tipText.length + 1 + termsText.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // Starts after tipText, termsText, andText and their three single-space separators, then
        // runs to the end of the text. With lengths 10, 5 and 4, privacyText begins at
        // 10+1+5+1+4+1 = 22.
        span.setSpan(
            PrivacyPolicySpan(this),
            tipText.length + 1 + termsText.length + 1 + andText.length + 1,
            span.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // The links are tappable only with LinkMovementMethod.
        findViewById<TextView>(com.rallevex.sticker.R.id.login_policy)?.apply {
            text = span
            movementMethod = LinkMovementMethod()
        }
    }

    companion object {
        const val DEFAULT_STATE = 0
    }
}
