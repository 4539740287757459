package app.sticker.dialog

/**
 * The sign-in picker's choices and its terms / privacy links. Unset ones are skipped.
 */
class LoginCallbacks {
    @JvmField var onSkip: (() -> Unit)? = null
    @JvmField var onGoogleLogin: (() -> Unit)? = null
    @JvmField var onFacebookLogin: (() -> Unit)? = null
    @JvmField var onEmailLogin: (() -> Unit)? = null
    @JvmField var onPrivacyClick: (() -> Unit)? = null
    @JvmField var onTermsClick: (() -> Unit)? = null
}
