package app.login

import com.rallevex.sticker.login.LoginFragment
import g.c.x0

/**
 * Declares no members; all behaviour comes from x0.
 */
class LoginErrorHandler(val fragment: LoginFragment) : x0()
