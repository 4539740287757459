package com.rallevex.sticker.packs

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.rallevex.sticker.ui.AppStart
import com.rallevex.sticker.ui.activity.main.MainActivity
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** What the home tests share: the main screen as the launcher opens it, waiting, and what the user sees. */
object HomeTestSupport {
    /** The app started as its users start it (splash, then main on the home tab), the policy agreed to before. */
    fun startHome(): MainActivity {
        AppStart.acceptPolicy()
        return AppStart.start().second.get()
    }

    /** The fragment of type [T] shown now, at any depth of nested hosts. */
    inline fun <reified T : Fragment> shownFragment(activity: FragmentActivity): T? =
        allFragments(activity.supportFragmentManager).filterIsInstance<T>().firstOrNull()

    fun allFragments(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + allFragments(it.childFragmentManager) }

    /** Runs the main looper (its clock too: frames, debounces) until [done] holds; the app's IO runs on real threads. */
    fun waitUntil(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
    }

    /** The next activity [activity] starts (a pack tap may first wait for the interstitial's "no ad"). */
    fun nextStarted(activity: Activity): Intent {
        var next: Intent? = null
        waitUntil("an activity to start") { next = shadowOf(activity).nextStartedActivity; next != null }
        return next!!
    }

    /** The texts of the text views the user can see under [root]. */
    fun shownTexts(root: View): List<String> = when {
        !root.isShown -> emptyList()
        root is TextView -> listOf(root.text.toString())
        root is ViewGroup -> (0 until root.childCount).flatMap { shownTexts(root.getChildAt(it)) }
        else -> emptyList()
    }

    fun shownView(root: View, text: String): View? = when {
        !root.isShown -> null
        root is TextView && root.text.toString() == text -> root
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { shownView(root.getChildAt(it), text) }
        else -> null
    }
}
