/*
 * Runs an email code entry dialog. It shows a notice built from email and forwards every code the
 * VerificationEditTextView reports to callbacks.codeCallback. The caller sets email, countDown and
 * callbacks before the view is created. countDown and the edit text's errorState are observed
 * through VerificationCodeObserver and ErrorTipObserver, both of which receive this dialog.
 * updateCountDown redraws the countdown line, which becomes a resend link at -1.
 */
package app.sticker.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView

import androidx.core.graphics.toColorInt
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope

import com.rallevex.sticker.R
import com.rallevex.sticker.ui.widget.VerificationEditTextView

import app.sticker.util.dp

class VerificationDialog : DialogFragment() {

    /**
     * This is read only in onViewCreated, so later changes do not update the notice.
     */
    @JvmField
    var email = ""

    @JvmField
    var countDown : LiveData<Int>? = null

    @JvmField
    var callbacks : VerificationCallbacks? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL,R.style.Translucent)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // Tapping outside leaves the dialog open; closeImage, a back press or a call to
            // dismiss close it.
            setCanceledOnTouchOutside(false)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_verification, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.background = GradientDrawable().apply {
            setColor(Color.WHITE)
            cornerRadius = view.dp(14).toFloat()
        }
        view.findViewById<TextView>(R.id.noticeText).apply {
            text = getString(R.string.testes_67,email)
        }
        view.findViewById<TextView>(R.id.countdownText).apply {
            // LinkMovementMethod is what lets the ClickableSpan set in updateCountDown receive
            // taps.
            movementMethod = LinkMovementMethod()
        }
        view.findViewById<View>(R.id.closeImage).setOnClickListener {
            dismiss()
        }
        view.findViewById<VerificationEditTextView>(R.id.codeEditText).apply {
            verifyCallback = { code->
                callbacks?.codeCallback?.invoke(code)
            }
            requestFocus()
        }

        // Both observers are tied to viewLifecycleOwner, so they stop when the view is destroyed,
        // even if the fragment remains.
        requireView().findViewById<VerificationEditTextView>(R.id.codeEditText).also { codeEditText ->
            countDown?.observe(viewLifecycleOwner, VerificationCodeObserver(codeEditText,this))
            codeEditText.errorState.observe(viewLifecycleOwner,ErrorTipObserver(this))
        }
        // Make the dialog window focusable and bring up the keyboard for code entry
        lifecycleScope.launchWhenStarted {
            dialog?.window?.clearFlags(
                WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM
                    or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
            )
            dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
        }
    }

   /**
    * Treats -1 as the end of the countdown and any other value as the number to show; it needs a
    * created view. For example, with 30 it formats count_down_login and count_down_number with 30.
    * It finds the second string inside the first, ignoring case, colours that part with the
    * accent, and gives the text before and after it the second colour.
    */
   fun updateCountDown(time : Int){
        if(time==-1){
            val text = getString(R.string.email_resend)
            requireView().findViewById<TextView>(R.id.countdownText).apply {
                // The whole resend string is one span. Tapping it clears the entered code before
                // asking the caller to resend.
                this.text = SpannableString(text).apply { setSpan(object : ClickableSpan(){
                    override fun onClick(widget: View) {
                        requireView().findViewById<VerificationEditTextView>(R.id.codeEditText).text?.clear()
                        callbacks?.resendCallback?.invoke()
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.color = "#3BCA8D".toColorInt()
                        ds.isUnderlineText = true
                        ds.clearShadowLayer()
                    }
                },0,text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
            }
        }else{
            val text = getString(R.string.count_down_login,time)
            val colorText = getString(R.string.count_down_number,time)
            val start = text.indexOf(colorText,0,true)
            requireView().findViewById<TextView>(R.id.countdownText).apply {
                this.text = SpannableString(text).apply {
                    setSpan(ForegroundColorSpan("#3BCA8D".toColorInt()),start,start+colorText.length,0)
                    setSpan(ForegroundColorSpan("#666666".toColorInt()),start+colorText.length,text.length,0)
                    setSpan(ForegroundColorSpan("#666666".toColorInt()),0,start,0)
                }
            }
        }
    }

  /**
   * Hides progressView and shows countdownText. requireView throws if the view has not been
   * created.
   */
  fun showResendButton(){
        requireView().findViewById<View>(R.id.progressView).visibility = View.GONE
        requireView().findViewById<View>(R.id.countdownText).visibility = View.VISIBLE
    }
}
