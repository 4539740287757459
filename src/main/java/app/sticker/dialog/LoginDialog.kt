package app.sticker.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.rallevex.sticker.R

/**
 * The sign-in picker: Google, Facebook, email, or skip. A sign-in choice needs the terms and privacy box
 * ticked; without it the dialog stays open and points at the box.
 */
class LoginDialog : BottomSheetDialogFragment() {

    @JvmField
    var callbacks: LoginCallbacks? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_login, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.googleLogin).setOnClickListener {
            if (validateAgreement()) {
                callbacks?.onGoogleLogin?.invoke()
                dismiss()
            }
        }
        view.findViewById<View>(R.id.facebookLogin).setOnClickListener(ConfirmClickListener(this))
        view.findViewById<View>(R.id.emailLogin).setOnClickListener(PositiveClickListener(this))
        view.findViewById<View>(R.id.skipLogin).setOnClickListener(CancelClickListener(this))
        view.findViewById<View>(R.id.closeLogin).setOnClickListener(DialogDismissClickListener(this))
        view.findViewById<View>(R.id.termsLink).setOnClickListener { callbacks?.onTermsClick?.invoke() }
        view.findViewById<View>(R.id.privacyLink).setOnClickListener { callbacks?.onPrivacyClick?.invoke() }
    }

    /**
     * True once the agreement box is ticked; otherwise the box shows the reason and false is returned.
     */
    fun validateAgreement(): Boolean {
        val box = requireView().findViewById<CheckBox>(R.id.agreementCheck)
        box.error = if (box.isChecked) null else getString(R.string.login_agree_first)
        return box.isChecked
    }
}
