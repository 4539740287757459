package com.rallevex.sticker.account

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import app.stub.server.StubServer
import app.sticker.dialog.ConfirmDialog
import app.sticker.util.getUserId
import app.sticker.util.getUserToken
import com.rallevex.sticker.R
import com.rallevex.sticker.account.AccountRun.app
import com.rallevex.sticker.account.AccountRun.idle
import com.rallevex.sticker.account.AccountRun.shown
import com.rallevex.sticker.login.LoginFragment
import com.rallevex.sticker.my.DeleteAccountActivity
import com.rallevex.sticker.setting.SettingActivity
import com.rallevex.sticker.ui.activity.AboutUsActivity
import com.rallevex.sticker.ui.activity.FeedbackActivity
import com.rallevex.sticker.ui.activity.policy.PrivacyPolicyActivity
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

/** Settings, delete account, feedback, about. */
@RunWith(RobolectricTestRunner::class)
class SettingsJobTest {
    companion object {
        @BeforeClass @JvmStatic fun server() = AccountRun.server()
    }

    @Before fun start() = AccountRun.start()

    private fun started(activity: Activity, click: View): Intent {
        click.performClick()
        idle()
        return shadowOf(activity).nextStartedActivity
    }

    @Test
    fun settingsItemsOpenWhatTheyName() {
        AccountRun.signIn("acct.rae@example.com")
        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        val b = settings.binding
        assertEquals(FeedbackActivity::class.java.name, started(settings, b.button6).component!!.className)
        assertEquals("market://details?id=com.rallevex.sticker", started(settings, b.button2).dataString)
        val share = started(settings, b.button7).getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.contains("pkgname=com.rallevex.sticker"))
        assertEquals(AboutUsActivity::class.java.name, started(settings, b.button1).component!!.className)
        for ((row, url) in listOf(b.button3 to "http://social.example/page", b.button5 to settings.getString(R.string.PrivacyLink),
                b.button8 to settings.getString(R.string.End_User_Agreement_link))) {
            val page = started(settings, row)
            assertEquals(PrivacyPolicyActivity::class.java.name, page.component!!.className)
            assertEquals(url, page.getStringExtra("url"))
        }
        // delete account: shown while signed in, asks first
        assertEquals(View.VISIBLE, b.button4.visibility)
        b.button4.performClick()
        idle()
        val confirm = settings.supportFragmentManager.fragments.filterIsInstance<ConfirmDialog>().single()
        confirm.requireView().findViewById<View>(R.id.confirmButton).performClick()
        assertEquals(DeleteAccountActivity::class.java.name, shadowOf(settings).nextStartedActivityForResult.intent.component!!.className)
        b.icon2.performClick()
        assertTrue(settings.isFinishing)
    }

    /** The delete screen past its countdown, a reason picked. */
    private fun deleteScreen(intent: Intent? = null): DeleteAccountActivity {
        val screen = Robolectric.buildActivity(DeleteAccountActivity::class.java, intent).setup().get()
        assertFalse(screen.binding.deleteButton.isEnabled)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        idle { screen.binding.deleteButton.isEnabled }
        screen.binding.deleteButton.performClick()
        idle()
        screen.binding.reasonGroup.check(R.id.r1)
        screen.binding.deleteButton.performClick()
        return screen
    }

    @Test
    fun deletingTheAccountGivesANewUserIdAndLogsOut() {
        val main = AccountRun.mainActivity()
        // an account made on another install, signed in on this new one (its own user id)
        AccountRun.signIn("acct.del-google-id", "google", uuid = "B2000000-0000-4000-8000-000000000001")
        AccountRun.signIn("acct.del-google-id", "google")
        main.binding.tabs.getTabAt(1)!!.select()
        idle { main.findViewById<TextView>(R.id.user_name_text)?.text?.toString() == "acct.del-google-id" }
        val oldId = getUserId(app)
        val settingsIntent = started(main, main.findViewById(R.id.my_setting))
        val settings = Robolectric.buildActivity(SettingActivity::class.java, settingsIntent).setup().get()
        settings.binding.button4.performClick()
        idle()
        settings.supportFragmentManager.fragments.filterIsInstance<ConfirmDialog>().single()
            .requireView().findViewById<View>(R.id.confirmButton).performClick()
        val deleteIntent = shadowOf(settings).nextStartedActivityForResult.intent
        val screen = deleteScreen(deleteIntent)
        idle { screen.loader?.view?.findViewById<View>(R.id.clSuccess)?.visibility == View.VISIBLE }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500))
        assertTrue(screen.isFinishing)
        assertEquals("", getUserToken(app))
        assertNotEquals(oldId, getUserId(app))
        // the result goes back through the settings to the my page, which logs out
        shadowOf(settings).receiveResult(deleteIntent, shadowOf(screen).resultCode, null)
        settings.onBackPressed()
        shadowOf(main).receiveResult(settingsIntent, shadowOf(settings).resultCode, null)
        idle { main.shown() is LoginFragment }
    }

    @Test
    fun aRefusedDeletionClosesTheLoader() {
        app.getSharedPreferences("user", Context.MODE_PRIVATE).edit().putString("token", "stale-token").commit()
        val screen = deleteScreen()
        idle { AccountRun.toast() == screen.getString(R.string.network_error) }
        assertEquals(null, screen.loader)
        assertFalse(screen.isFinishing)
    }

    @Test
    fun feedbackIsSent() {
        val screen = Robolectric.buildActivity(FeedbackActivity::class.java).setup().get()
        screen.binding.passwordField.setText("The crop screen is great")
        screen.binding.emailField.setText("acct.fay@example.com")
        screen.binding.submitButton.performClick()
        idle { screen.isFinishing }
        assertEquals(screen.getString(R.string.send_success), AccountRun.toast())
        val sent = StubServer.feedback().last()
        assertEquals("The crop screen is great", sent.get("content").asString)
        assertEquals("acct.fay@example.com", sent.get("email").asString)
    }

    @Test
    fun aboutShowsTheVersion() {
        val screen = Robolectric.buildActivity(AboutUsActivity::class.java).setup().get()
        assertEquals(screen.getString(R.string.about_version, "1.2.10"), screen.findViewById<TextView>(R.id.aboutVersion).text.toString())
        screen.findViewById<View>(R.id.aboutBack).performClick()
        assertTrue(screen.isFinishing)
    }
}
