/*
 * Runs the email verification-code login screen. It binds the layout to EmailLoginViewModel and
 * wires the toolbar back button and the send-code button. It routes the view model's events to an
 * EventHandler tied to this activity. It also builds the clickable terms and privacy tip text, and
 * moves the toolbar below the status bar when insets arrive.
 */
package com.rallevex.sticker.ui.activity.emailLogin

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.WindowInsetsCompat
import androidx.databinding.DataBindingUtil
import com.google.android.material.button.MaterialButton
import com.rallevex.sticker.R
import core.app.event.EventObserver
import core.app.sticker.databinding.ActivityEmailLoginBinding
import core.app.sticker.ui.common.base.BaseActivity
import core.app.sticker.ui.common.base.EventHandler
import core.app.sticker.ui.common.base.PrivacySpan
import core.app.sticker.ui.common.base.TermsSpan
import core.app.sticker.ui.detail.StickerDetailOptions
import core.app.sticker.ui.detail.TipHelper
import core.extensions.android.content.utils.dpToPx
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class EmailLoginActivity : BaseActivity() {
    override fun isNavigable() = true

    private val viewModel: EmailLoginViewModel by viewModels()

    private lateinit var binding: ActivityEmailLoginBinding
    private var helper: StickerDetailOptions? = null
    private var tipHelper: TipHelper? = null

    /**
     * Clones the root's current constraints, reattaches the toolbar's top to the parent's top with
     * a margin equal to the status bar inset height, then applies them back; binding must already
     * be assigned, since reading an unset lateinit property throws.
     */
    override fun applyWindowInsets(insets: WindowInsetsCompat) {
        ConstraintSet().run {
            clone(binding.layoutRoot)
            //状态栏
            connect(
                binding.toolbar.id,
                ConstraintSet.TOP,
                ConstraintSet.PARENT_ID,
                ConstraintSet.TOP,
                insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
            )
            applyTo(binding.layoutRoot)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Assigned before anything else touches binding, including applyWindowInsets.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_email_login)

        // Setting vm and lifecycleOwner lets layout expressions observe the view model's LiveData;
        // executePendingBindings pushes the first values into the views right away.
        binding.run {
            vm = viewModel
            lifecycleOwner = this@EmailLoginActivity
            executePendingBindings()
        }

        //toolbar back button
        binding.toolbar.findViewById<MaterialButton>(R.id.btn_back).run {
            setIconResource(R.drawable.ic_back)
            iconSize = dpToPx(12)

            setOnClickListener {
                finish()
            }
        }
        binding.toolbar.findViewById<MaterialButton>(R.id.btn_share).icon = null

        // The three numbers fill requestVerifyCode's start, success and failed parameters and come
        // back as events through the observer registered below.
        binding.btnSendCode.setOnClickListener {
            viewModel.requestVerifyCode(
                binding.etEmail.text.toString(),
                37,
                48,
                17,
            )
        }

        // Every event the view model posts, including the codes passed above and the one posted on
        // a rate-limit reply, is handed to an EventHandler bound to this activity.
        viewModel.eventLiveData.observe(this, EventObserver(EventHandler(this)))

        // EULA
        val tipText = getString(R.string.login_tip)
        val tipTextTerms = getString(R.string.login_tip_terms)
        val tipTextAnd = getString(R.string.login_tip_and) + " "
        val tipTextPrivacy = getString(R.string.login_tip_privacy)
        // tipTextAnd already ends in a space, so two spaces sit before the privacy text; the span
        // offsets below rebuild the same prefixes to find each piece.
        val tipContent = "$tipText $tipTextTerms $tipTextAnd $tipTextPrivacy"
        val agreementSpannableString = SpannableString(tipContent)
        val clickSpanTerm = TermsSpan(this)
        val clickSpanPrivacy = PrivacySpan(this)
        // Example with tipText "A", terms "T" and tipTextAnd "and ": content is "A T and  P", and
        // the terms span runs from 2 to 3, covering just "T".
        agreementSpannableString.setSpan(
            clickSpanTerm, (tipText + " ").length, (tipText + " " + tipTextTerms).length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // In the same example the prefix "A T and  " has length 9, so the privacy span covers
        // index 9 ("P") through the end of the string.
        agreementSpannableString.setSpan(
            clickSpanPrivacy, (tipText + " " + tipTextTerms + " " + tipTextAnd + " ").length,
            agreementSpannableString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.tipText.apply {
            text = agreementSpannableString
            // Without LinkMovementMethod the clickable spans would not receive taps.
            movementMethod = LinkMovementMethod()
        }
    }

    private companion object {
        const val DEFAULT_CODE = 0
    }
}
