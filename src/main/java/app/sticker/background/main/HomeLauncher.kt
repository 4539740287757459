package app.sticker.background.main

import android.content.Intent
import com.rallevex.sticker.ui.activity.main.MainActivity

/** Sends the user to the home screen. */
class HomeLauncher(private val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        // ACTION_MAIN with CATEGORY_HOME opens the launcher, sending the app to the background
        // without finishing this activity.
        val homeIntent = Intent(Intent.ACTION_MAIN).apply {
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            addCategory(Intent.CATEGORY_HOME)
        }
        activity.startActivity(homeIntent)
    }
}
