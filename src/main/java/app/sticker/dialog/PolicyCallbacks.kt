package app.sticker.dialog

/**
 * The policy dialog's answers and its two links (each link gets the text that was tapped). Unset ones are
 * skipped.
 */
class PolicyCallbacks {
    @JvmField var onAgree: (() -> Unit)? = null
    @JvmField var onDisagree: (() -> Unit)? = null
    @JvmField var onPrivacyClick: ((String) -> Unit)? = null
    @JvmField var onAgreementClick: ((String) -> Unit)? = null
}
