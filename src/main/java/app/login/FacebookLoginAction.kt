package app.login

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import com.facebook.FacebookActivity
import com.rallevex.sticker.login.LoginFragment
import g.c.f0
import g.c.f1.e0
import g.c.f1.t
import g.c.g1.a0
import g.c.g1.b0
import g.c.g1.c0
import g.c.g1.g0
import g.c.g1.l0
import g.c.g1.p
import g.c.g1.s
import g.c.j0
import java.util.UUID
import org.json.JSONException
import org.json.JSONObject

class FacebookLoginAction(val fragment: LoginFragment) : () -> Unit {
    private val PERMISSION = "public_profile"
    override fun invoke() {
        val loginBehavior = t.c.Login
        // Lazily create the shared login manager instance
        if (g0.d_4 == null) {
            synchronized(g0.b) {
                g0.d_4 = g0()
            }
        }
        val loginManager = g0.d_4
            ?: throw UninitializedPropertyAccessException("lateinit property instance has not been initialized")
        // Stored on the fragment so results can reach the wrapper registered under requestCode.
        val childCallbackManager = t().apply { fragment.childResultListener = this }
        val callback = LoginCallback(fragment)
        val requestCode = loginBehavior.a()
        val callbackWraper = g.c.g1.n_2(loginManager, callback)
        childCallbackManager.a[requestCode] = callbackWraper
        val permissions = listOf(PERMISSION)
        val fragmentWrapper = e0(fragment)
        // Only read permissions may be requested here
        for (permission in permissions) {
            // A permission starting with "publish" or "manage", or found in g0.c_4, throws before
            // any request is built.
            val isPublishPermission = permission != null &&
                (permission.startsWith("publish") || permission.startsWith("manage") || g0.c_4.contains(permission))
            if (isPublishPermission) {
                throw f0("Cannot pass a publish or manage permission ($permission) to a request for read authorization")
            }
        }

        val loginConfig = c0(permissions)
        var codeChallengeMethod = p.S256
        // If the S256 challenge throws, falls back to PLAIN and sends the raw value, so the method
        // and the challenge stay consistent.
        val codeChallenge = try {
            l0.a(loginConfig.c_4, codeChallengeMethod)
        } catch (e: f0) {
            codeChallengeMethod = p.PLAIN
            loginConfig.c_4
        }

        val request = b0.d_2(
            a0.NATIVE_WITH_FALLBACK,
            loginConfig.a_4.toSet(),
            s.FRIENDS,
            "rerequest",
            j0.b(),
            UUID.randomUUID().toString(),
            g.c.g1.j0.FACEBOOK,
            loginConfig.b,
            loginConfig.c_4,
            codeChallenge,
            codeChallengeMethod
        )
        // request.m is forced to false here, so the log event below is always
        // "fb_mobile_login_start".
        request.f = g.c.t.e()
        request.j = null
        request.k_3 = false
        request.m = false
        request.n = false

        val startActivityDelegate = g0.b(fragmentWrapper)
        val activity = startActivityDelegate.a()
        val logger = g0.c.a.a(activity)
        if (logger != null) {
            val eventName = if (request.m) "foa_mobile_login_start" else "fb_mobile_login_start"
            if (!g.c.f1.v0.m.a.b(logger)) {
                try {
                    val authLoggerId = request.e
                    val bundle = Bundle()
                    // Empty placeholders keep every key present; "6_extras" is replaced only if
                    // the JSON builds.
                    bundle.putLong("1_timestamp_ms", System.currentTimeMillis())
                    bundle.putString("0_auth_logger_id", authLoggerId)
                    bundle.putString("3_method", "")
                    bundle.putString("2_result", "")
                    bundle.putString("5_error_message", "")
                    bundle.putString("4_error_code", "")
                    bundle.putString("6_extras", "")
                    try {
                        val extras = JSONObject()
                        extras.put("login_behavior", request.a.toString())
                        extras.put("request_code", loginBehavior.a())
                        extras.put("permissions", TextUtils.join(",", request.b))
                        extras.put("default_audience", request.c.toString())
                        extras.put("isReauthorize", request.f)
                        val facebookVersion = logger.c
                        if (facebookVersion != null) {
                            extras.put("facebookVersion", facebookVersion)
                        }
                        val targetApp = request.l
                        if (targetApp != null) {
                            extras.put("target_app", targetApp.a)
                        }
                        // Skipped on JSONException, leaving the empty "6_extras" placeholder.
                        bundle.putString("6_extras", extras.toString())
                    } catch (e: JSONException) {
                    }
                    logger.b.a(eventName, bundle)
                } catch (e: Throwable) {
                    // Logging failures are passed on here instead of aborting the login.
                    g.c.f1.v0.m.a.a(e, logger)
                }
            }
        }

        // Register the static login callback once per request code
        val staticCallbacksLock = t.b
        val staticRequestCode = loginBehavior.a()
        val staticCallback = g.c.g1.m_2(loginManager)
        synchronized(staticCallbacksLock) {
            val staticCallbacks = t.c
            // An existing callback for this code is never replaced by later calls.
            if (!staticCallbacks.containsKey(staticRequestCode)) {
                staticCallbacks[staticRequestCode] = staticCallback
            }
        }

        val intent = Intent().apply {
            setClass(j0.a(), FacebookActivity::class.java)
            action = request.a.toString()
            val extras = Bundle().apply { putParcelable("request", request) }
            putExtra("com.facebook.LoginFragment:Request", extras)
        }
        val didSucceed: Boolean =
        if (j0.a().packageManager.resolveActivity(intent, 0) != null) {
            try {
                startActivityDelegate.startActivityForResult(intent, loginBehavior.a())
                true
            } catch (e: ActivityNotFoundException) {
                false
            }
        } else {
            false
        }

        if (!didSucceed) {
            val exception = f0("Log in attempt failed: FacebookActivity could not be started. Please make sure you added FacebookActivity to the AndroidManifest.")
            // The failure is reported with ERROR before it is rethrown to the caller.
            loginManager.a(startActivityDelegate.a(), b0.e_2.a.ERROR, null, exception, false, request)
            throw exception
        }
    }
}
