/*
 * Turns integer status codes from the login view model into dialog, toast and countdown changes on
 * the email login screen. Two activity fields carry open dialogs between calls: statusBarHelper
 * holds the loading dialog and insetsHelper holds the code-entry dialog. Each branch dismisses
 * whichever dialog it replaces, and clears the field where nothing takes its place. Codes 50, 51
 * and 53 come from CodeVerifyCallback. Codes 51, 54 and 55 are the values CodeResendCallback
 * passes to requireVerifyCode.
 */
package app.login.email

import android.app.Activity
import android.view.View
import com.rallevex.sticker.R
import com.rallevex.sticker.login.email.EmailLoginActivity
import com.rallevex.sticker.ui.widget.VerificationEditTextView
import app.sticker.dialog.LoadingDialogFragment
import app.sticker.dialog.ToastHelper
import app.sticker.dialog.VerificationCallbacks
import app.sticker.dialog.VerificationDialog

class EmailLoginEventHandler(
    val activity: EmailLoginActivity
) : (Int) -> Unit {

    override fun invoke(state: Int) {
        when (state) {
            // Any earlier loading dialog is dismissed first, so at most one is tracked; the new
            // one is stored so that later codes can close it.
            37 -> {
                activity.statusBarHelper?.dismiss()
                val loading = LoadingDialogFragment()
                loading.show(activity.supportFragmentManager, null)
                activity.statusBarHelper = loading
            }
            50 -> {
                // The result is set before finish, so the caller receives RESULT_OK.
                activity.setResult(Activity.RESULT_OK)
                activity.finish()
            }
            38 -> {
                activity.statusBarHelper?.dismiss()
                activity.statusBarHelper = null
                // 启动倒计时
                activity.viewModel.startCountdown()
            }
            48 -> {
                activity.statusBarHelper?.dismiss()
                activity.statusBarHelper = null
                activity.viewModel.startCountdown()
                activity.insetsHelper?.dismiss()
                // 显示验证码输入框
                val email = activity.viewModel.emailInput.value!!
                val countdown = activity.viewModel.countdownSeconds
                val verifyDialog = VerificationDialog()
                verifyDialog.email = email
                verifyDialog.countDown = countdown
                // Both callbacks keep the activity and read the email field again each time they
                // run, so later edits to the field are picked up.
                val operator = VerificationCallbacks()
                operator.codeCallback = CodeVerifyCallback(activity)
                operator.resendCallback = CodeResendCallback(activity)
                verifyDialog.callbacks = operator
                verifyDialog.show(activity.supportFragmentManager, null)
                // Stored so that codes 51, 52, 53, 54 and 55 can reach this dialog's view later.
                activity.insetsHelper = verifyDialog
            }
            62 -> {
                activity.statusBarHelper?.dismiss()
                activity.statusBarHelper = null
                activity.run {
                    val toast = ToastHelper.makeToast(activity, getString(R.string.operation_freq), 0)
                    toast.show()
                }
            }
            53 -> {
                // Returns early when no code dialog is open, because the code field lives inside
                // that dialog's view.
                activity.insetsHelper ?: return
                activity.insetsHelper!!.showResendButton()
                val view = activity.insetsHelper!!.requireView()
                val edittext = view.findViewById<VerificationEditTextView>(R.id.codeEditText)
                // Both the observed stateEvent and the state are set to the field's mode, then
                // invalidate forces a redraw with that state.
                edittext.stateEvent.value = edittext.mode
                edittext.state = edittext.mode
                edittext.invalidate()
            }
            54, 55 -> {
                activity.insetsHelper?.showResendButton()
                // Both codes show the resend button first; 54 then restarts the countdown, while
                // 55 shows a network error toast.
                if (state == 54) {
                    activity.viewModel.startCountdown()
                } else {
                    activity.run {
                        val toast = ToastHelper.makeToast(activity, getString(R.string.network_error), 0)
                        toast.show()
                    }
                }
            }
            52 -> {
                activity.insetsHelper ?: return
                activity.insetsHelper!!.showResendButton()
            }
            51 -> {
                activity.insetsHelper ?: return
                val view = activity.insetsHelper!!.requireView()
                // Hides the countdown text and shows the progress view in its place.
                view.findViewById<View>(R.id.countdownText).visibility = View.GONE
                view.findViewById<View>(R.id.progressView).visibility = View.VISIBLE
            }
            17 -> {
                // Only the loading dialog is closed here; an open code dialog stays on screen.
                activity.statusBarHelper?.dismiss()
                activity.statusBarHelper = null
                activity.run {
                    val toast = ToastHelper.makeToast(activity, getString(R.string.network_error), 0)
                    toast.show()
                }
            }
        }
    }

}
