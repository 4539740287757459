package com.rallevex.sticker.account

import android.app.Activity
import android.view.View
import android.widget.TextView
import app.stub.server.StubServer
import app.sticker.util.getUserToken
import com.rallevex.sticker.R
import com.rallevex.sticker.account.AccountRun.idle
import com.rallevex.sticker.account.AccountRun.shown
import com.rallevex.sticker.login.email.EmailLoginActivity
import com.rallevex.sticker.my.MyFragment
import com.rallevex.sticker.ui.widget.VerificationEditTextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Email login, opened from the login picker's email slot. */
@RunWith(RobolectricTestRunner::class)
class EmailLoginJobTest {
    companion object {
        @BeforeClass @JvmStatic fun server() = AccountRun.server()
    }

    @Before fun start() = AccountRun.start()

    /** Types the email and asks for a code: the code dialog opens once the server has mailed it. */
    private fun askCode(screen: EmailLoginActivity, email: String): VerificationEditTextView {
        screen.binding.emailInput.setText(email)
        idle()
        screen.binding.loginButton.performClick()
        idle { screen.insetsHelper?.view != null }
        return screen.insetsHelper!!.requireView().findViewById(R.id.codeEditText)
    }

    @Test
    fun theMailedCodeLogsInAndShowsTheMyPage() {
        val main = AccountRun.mainActivity()
        AccountRun.loginPicker(main).requireView().findViewById<View>(R.id.emailLogin).performClick()
        val sent = shadowOf(main).nextStartedActivityForResult
        val screen = Robolectric.buildActivity(EmailLoginActivity::class.java, sent.intent).setup().get()
        val code = askCode(screen, "acct.dora@example.com")
        // the resend timer runs: no second code yet
        assertFalse(screen.binding.loginButton.isEnabled)
        code.setText(StubServer.mail("acct.dora@example.com"))
        idle { screen.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertTrue(getUserToken(main).isNotEmpty())
        shadowOf(main).receiveResult(sent.intent, Activity.RESULT_OK, null)
        idle { main.shown() is MyFragment }
        idle { main.findViewById<TextView>(R.id.user_name_text)?.text?.toString() == "acct.dora@example.com" }
    }

    @Test
    fun aWrongCodeOrAnEmptyEmailIsRefused() {
        val screen = Robolectric.buildActivity(EmailLoginActivity::class.java).setup().get()
        assertFalse(screen.binding.loginButton.isEnabled)
        val code = askCode(screen, "acct.eve@example.com")
        // laid out as wide as a phone's dialog, not as its longest word
        assertTrue(screen.insetsHelper!!.dialog!!.window!!.decorView.width > screen.resources.displayMetrics.widthPixels * 0.9)
        code.setText("XXXXXX")
        idle { code.state != 0 }
        assertFalse(screen.isFinishing)
        assertEquals("", getUserToken(screen))
        assertNotEquals("XXXXXX", StubServer.mail("acct.eve@example.com"))
    }

    @Test
    fun aResendWithinTheServersIntervalRestartsTheTimer() {
        val screen = Robolectric.buildActivity(EmailLoginActivity::class.java).setup().get()
        val code = askCode(screen, "acct.finn@example.com")
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(60))
        val resend = screen.insetsHelper!!.requireView().findViewById<TextView>(R.id.countdownText)
        assertEquals(screen.getString(R.string.email_resend), resend.text.toString())
        // the stand-in counts its 60 s in real time: asked again now, it refuses with the seconds left
        (resend.text as android.text.Spanned).getSpans(0, 1, android.text.style.ClickableSpan::class.java)[0].onClick(resend)
        idle { AccountRun.toast() == screen.getString(R.string.operation_freq) }
        assertTrue(screen.viewModel.countdownSeconds.value!! > 0)
        assertEquals("", code.text.toString())
    }
}
