package com.rallevex.sticker.ui

import android.Manifest
import android.content.Context
import android.content.Intent
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.ads.AdManager
import app.stub.server.StubServer
import com.umeng.commonsdk.UMConfigure
import app.sticker.dialog.PolicyDialog
import com.rallevex.sticker.R
import com.rallevex.sticker.login.LoginFragment
import com.rallevex.sticker.packs.MainFragment
import com.rallevex.sticker.photo.PhotoActivity
import com.rallevex.sticker.ui.AppStart.app
import com.rallevex.sticker.ui.AppStart.idle
import com.rallevex.sticker.ui.activity.main.MainActivity
import com.rallevex.sticker.ui.activity.policy.PrivacyPolicyActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Start, the policy agreement on first start, the web page screen its links open. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    companion object {
        @BeforeClass @JvmStatic fun server() { StubServer.start() }
    }

    private fun current(main: MainActivity): Fragment? =
        main.supportFragmentManager.findFragmentById(R.id.container)!!.childFragmentManager.primaryNavigationFragment

    @Test
    fun startOpensHomeThenMyTabAndPlusOpensPicker() {
        AppStart.acceptPolicy()
        val main = AppStart.start().second.get()
        assertNull(main.supportFragmentManager.findFragmentByTag("policy"))
        assertEquals(listOf(main.getString(R.string.tab_home), main.getString(R.string.tab_my)),
            (0 until main.binding.tabs.tabCount).map { main.binding.tabs.getTabAt(it)!!.text.toString() })
        assertTrue(current(main) is MainFragment)

        main.binding.tabs.getTabAt(1)!!.select()
        idle()
        assertTrue(current(main) is LoginFragment)
        main.selectRecommend()
        idle()
        assertTrue(current(main) is MainFragment)

        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        main.binding.icon.performClick()
        idle()
        assertEquals(PhotoActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    @Test
    fun firstStartAsksForPolicy() {
        AdManager.provider = null
        UMConfigure.initialized = false
        var main = AppStart.start().second.get()
        var view = (main.supportFragmentManager.findFragmentByTag("policy") as PolicyDialog).requireView()

        // the privacy link opens the web page screen with its title and address; close leaves it
        val text = view.findViewById<TextView>(R.id.policyText).text as Spanned
        text.getSpans(0, text.length, ClickableSpan::class.java)[0].onClick(view)
        val web = Robolectric.buildActivity(PrivacyPolicyActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        assertEquals(main.getString(R.string.privacy_policy), web.findViewById<TextView>(R.id.titel).text.toString())
        assertEquals(main.getString(R.string.privacy_policy_url), shadowOf(web.findViewById<WebView>(R.id.web_view)).lastLoadedUrl)
        web.findViewById<View>(R.id.close).performClick()
        assertTrue(web.isFinishing)

        // disagree sends the user to the home screen; nothing is set up and the next start asks again
        view.findViewById<View>(R.id.disagree).performClick()
        assertTrue(shadowOf(main).nextStartedActivity.hasCategory(Intent.CATEGORY_HOME))
        assertFalse(app.isPolicyAccepted())
        assertFalse(UMConfigure.initialized)
        main = AppStart.start().second.get()
        view = (main.supportFragmentManager.findFragmentByTag("policy") as PolicyDialog).requireView()

        // agree stores it, closes the dialog, starts analytics and sets up the ads
        view.findViewById<View>(R.id.agree).performClick()
        idle()
        assertTrue(app.getSharedPreferences("sticker_config", Context.MODE_PRIVATE).getBoolean("policy", false))
        assertNull(main.supportFragmentManager.findFragmentByTag("policy"))
        assertTrue(UMConfigure.initialized)
        AppStart.waitFor { AdManager.provider != null }
    }
}
