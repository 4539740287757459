package com.rallevex.sticker.account

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import app.sticker.dialog.LoginDialog
import app.sticker.util.getUserToken
import com.facebook.AccessToken
import com.facebook.Profile
import com.facebook.login.facebookAnswer
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes
import com.google.android.gms.common.api.Status
import com.rallevex.sticker.R
import com.rallevex.sticker.account.AccountRun.idle
import com.rallevex.sticker.account.AccountRun.shown
import com.rallevex.sticker.login.LoginFragment
import com.rallevex.sticker.my.MyFragment
import com.rallevex.sticker.ui.activity.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Login from the My tab, through the picker, with Facebook's answer stood in for. */
@RunWith(RobolectricTestRunner::class)
class LoginJobTest {
    companion object {
        @BeforeClass @JvmStatic fun server() = AccountRun.server()
    }

    @Before fun start() = AccountRun.start()

    /** Facebook grants the login; its profile is known at once, or only later. */
    private fun facebookLogin(activity: MainActivity, picker: LoginDialog, profile: Profile?) {
        picker.requireView().findViewById<View>(R.id.facebookLogin).performClick()
        idle()
        val sent = shadowOf(activity).nextStartedActivityForResult
        Profile.setCurrentProfile(profile)
        val token = AccessToken("fb-token", "facebook-app-id", "fb-1", listOf("public_profile"), null, null, null, null, null, null)
        shadowOf(activity).receiveResult(sent.intent, Activity.RESULT_OK, facebookAnswer(sent.intent, token))
    }

    @Test
    fun facebookLoginSavesTheUserAndShowsTheMyPage() {
        val activity = AccountRun.mainActivity()
        val picker = AccountRun.loginPicker(activity)
        picker.requireView().findViewById<View>(R.id.termsLink).performClick()
        assertEquals(activity.getString(R.string.contentpolocyurl), shadowOf(activity).nextStartedActivity.getStringExtra("url"))
        picker.requireView().findViewById<View>(R.id.privacyLink).performClick()
        assertEquals(activity.getString(R.string.privacyurl), shadowOf(activity).nextStartedActivity.getStringExtra("url"))
        facebookLogin(activity, picker, Profile("fb-ana", "Ana", null, "Fb", "Ana Fb", null))
        idle { activity.shown() is MyFragment }
        assertTrue(getUserToken(activity).isNotEmpty())
        // the profile registerArtist answered is cached and shown
        idle { activity.findViewById<TextView>(R.id.user_name_text)?.text?.toString() == "Ana Fb" }
    }

    @Test
    fun aProfileThatArrivesLaterStillLogsIn() {
        val activity = AccountRun.mainActivity()
        facebookLogin(activity, AccountRun.loginPicker(activity), null)
        idle()
        assertTrue(activity.shown() is LoginFragment)
        Profile.setCurrentProfile(Profile("fb-bo", "Bo", null, null, "Bo", null))
        idle { activity.shown() is MyFragment }
        assertTrue(getUserToken(activity).isNotEmpty())
    }

    @Test
    fun aCancelledGoogleSignInIsSilentAndAFailedOneIsToldOf() {
        val activity = AccountRun.mainActivity()
        val google = { AccountRun.loginPicker(activity).requireView().findViewById<View>(R.id.googleLogin).performClick(); idle()
            shadowOf(activity).nextStartedActivityForResult.intent }
        val cancelled = Intent().putExtra("googleSignInStatus", Status(GoogleSignInStatusCodes.SIGN_IN_CANCELLED))
        shadowOf(activity).receiveResult(google(), Activity.RESULT_CANCELED, cancelled)
        idle()
        assertEquals(null, AccountRun.toast())
        shadowOf(activity).receiveResult(google(), Activity.RESULT_CANCELED, null)
        idle { AccountRun.toast() == activity.getString(R.string.google_login_failed) }
        assertTrue(activity.shown() is LoginFragment)
    }
}
