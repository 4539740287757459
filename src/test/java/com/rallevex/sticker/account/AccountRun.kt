package com.rallevex.sticker.account

import android.content.Context
import android.content.pm.PackageManager
import android.os.Looper
import android.widget.CheckBox
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import app.stub.server.StubServer
import app.sticker.api.StickerApiProvider
import app.sticker.util.getUserId
import app.sticker.util.saveUser
import com.rallevex.sticker.api.model.LoginBody
import com.rallevex.sticker.api.model.VerifyBody
import com.rallevex.sticker.model.User
import com.squareup.moshi.Moshi
import kotlinx.coroutines.runBlocking
import app.sticker.dialog.LoginDialog
import com.rallevex.sticker.login.LoginFragment
import com.rallevex.sticker.R
import com.rallevex.sticker.ui.activity.main.MainActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** What every account test does first: the server stand-in, the policy accepted, the manifest's providers started. */
object AccountRun {
    val app get() = RuntimeEnvironment.getApplication()

    /** Call in a @BeforeClass: App reads the server setting when it is created. */
    fun server() {
        StubServer.start()
    }

    fun start() {
        app.getSharedPreferences("sticker_config", Context.MODE_PRIVATE).edit().putBoolean("policy", true).commit()
        // The system creates the manifest's providers when the process starts (Facebook's starts its SDK); Robolectric
        // creates them on first use.
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers.forEach {
            app.contentResolver.acquireContentProviderClient(it.authority)?.close()
        }
        // FileProvider keeps the roots it read once per process; each test has other files folders.
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    }

    /** Runs the main looper until [done] holds (work on IO threads included), for at most 10 s. */
    fun idle(done: () -> Boolean = { true }) {
        val end = System.currentTimeMillis() + 10000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            if (System.currentTimeMillis() > end) throw AssertionError("timed out")
            Thread.sleep(20)
        }
    }

    fun mainActivity(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    /**
     * Signs [id] in as the email login does (code mailed, then sent back; a google [way] needs none), with the
     * install's user id [uuid] (this one's unless told), and stores the user: the state a login left.
     */
    fun signIn(id: String, way: String = "email", uuid: String = getUserId(app)): Unit = runBlocking {
        val api = StickerApiProvider.provideApi(Moshi.Builder().build())
        if (way == "email") api.sendVerifyCode(VerifyBody(id, "us", "en"))
        val user = api.login(LoginBody(id, way, uuid, "us", id, email_code = StubServer.mail(id) ?: "")).data
        saveUser(app, User(user.userId, user.token, way, id, id))
    }

    /** The My tab's login page with its sign-in picker open and the terms box ticked. */
    fun loginPicker(activity: MainActivity): LoginDialog {
        activity.binding.tabs.getTabAt(1)!!.select()
        idle()
        val login = activity.shown() as LoginFragment
        login.binding.button.performClick()
        idle()
        return login.childFragmentManager.fragments.filterIsInstance<LoginDialog>().single().also {
            it.requireView().findViewById<CheckBox>(R.id.agreementCheck).isChecked = true
        }
    }

    /** The text of the last toast (the app's toasts carry their text in a view of their own). */
    fun toast(): String? = ShadowToast.getLatestToast()?.let {
        it.view?.findViewById<TextView>(R.id.toastContentText)?.text?.toString() ?: ShadowToast.getTextOfLatestToast()
    }

    /** The fragment the main activity's navigation host shows. */
    fun MainActivity.shown(): Fragment? =
        (supportFragmentManager.findFragmentById(R.id.container) as NavHostFragment).childFragmentManager.primaryNavigationFragment
}
