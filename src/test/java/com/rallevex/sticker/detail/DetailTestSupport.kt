package com.rallevex.sticker.detail

import android.app.Activity
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Looper
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.FileProvider
import app.stub.server.StubServer
import app.sticker.api.StickerApiProvider
import app.sticker.dialog.ToastHelper
import app.sticker.util.getCountry
import app.sticker.util.getLanguage
import app.sticker.util.saveUser
import com.rallevex.sticker.R
import com.rallevex.sticker.api.model.LoginBody
import com.rallevex.sticker.api.model.VerifyBody
import com.rallevex.sticker.model.StickerPackageModel
import com.rallevex.sticker.model.User
import com.squareup.moshi.Moshi
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** What the detail tests share: the app's API on the server stand-in, the screens as the app opens them, waiting. */
object DetailTestSupport {
    val app get() = RuntimeEnvironment.getApplication()
    val api by lazy { StickerApiProvider.provideApi(Moshi.Builder().build()) }

    /** The pack as the home list has it from the server. */
    fun pack(name: String): StickerPackageModel = runBlocking {
        api.searchPacks(name, 1, 10, getLanguage(app), getCountry(app)).data.packs.first()
    }

    fun login(email: String) = runBlocking {
        api.sendVerifyCode(VerifyBody(email, getCountry(app), getLanguage(app)))
        val user = api.login(LoginBody(email, "email", "", getCountry(app), "", email_code = StubServer.mail(email))).data
        saveUser(app, User(user.userId, user.token, "email", email, user.userName))
    }

    fun <T : Activity> open(type: Class<T>, pack: StickerPackageModel): T {
        // FileProvider keeps each authority's roots in a static cache, while every test has its own files folder
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        return Robolectric.buildActivity(type, Intent(app, type).putExtra("pack", pack)).setup().get()
    }

    /** Another app on the device, installed and enabled. */
    fun install(packageName: String) {
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            this.packageName = packageName
            applicationInfo = ApplicationInfo().apply { this.packageName = packageName; enabled = true }
        })
    }

    fun toast() = ToastHelper.toast?.view?.findViewById<AppCompatTextView>(R.id.toastContentText)?.text?.toString()

    fun waitFor(what: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!what()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }
}
