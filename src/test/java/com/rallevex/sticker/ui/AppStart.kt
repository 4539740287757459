package com.rallevex.sticker.ui

import android.content.Context
import android.content.Intent
import android.os.Looper
import com.rallevex.sticker.ui.activity.SplashActivity
import com.rallevex.sticker.ui.activity.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** The app's start as its users start it: App, the launcher SplashActivity, then the MainActivity it opens. */
object AppStart {
    val app get() = RuntimeEnvironment.getApplication() as App

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Waits for work the app hands to background threads, running the main looper meanwhile. */
    fun waitFor(what: () -> Boolean) {
        val end = System.currentTimeMillis() + 10000
        while (!what() && System.currentTimeMillis() < end) { idle(); Thread.sleep(10) }
        assertTrue(what())
    }

    fun acceptPolicy() {
        app.getSharedPreferences("sticker_config", Context.MODE_PRIVATE).edit().putBoolean("policy", true).commit()
    }

    /** Splash to main: the splash's controller and the main screen's. */
    fun start(): Pair<ActivityController<SplashActivity>, ActivityController<MainActivity>> {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup()
        var next: Intent? = null
        waitFor { next = next ?: shadowOf(app).nextStartedActivity; next != null }
        assertEquals(MainActivity::class.java.name, next!!.component!!.className)
        return splash to Robolectric.buildActivity(MainActivity::class.java, next).setup().also { idle() }
    }
}
