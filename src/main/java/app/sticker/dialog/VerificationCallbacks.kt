/*
 * Handlers that VerificationDialog calls for an entered code and for a resend request.
 */
package app.sticker.dialog

class VerificationCallbacks {
    @JvmField var codeCallback : ((String)->Unit)? = null

    @JvmField var resendCallback : (()->Unit)? = null
}
