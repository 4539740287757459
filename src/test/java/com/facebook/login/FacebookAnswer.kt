package com.facebook.login

import android.content.Intent
import com.facebook.AccessToken

/**
 * Stands in for Facebook's answer to a login (what FacebookActivity hands back): the request the app sent,
 * granted with the given token.
 */
fun facebookAnswer(sent: Intent, token: AccessToken): Intent {
    val request = sent.getBundleExtra(LoginFragment.REQUEST_KEY)!!.getParcelable<LoginClient.Request>(LoginFragment.EXTRA_REQUEST)
    return Intent().putExtra(LoginFragment.RESULT_KEY, LoginClient.Result.createTokenResult(request, token))
}
