/*
 * Opens the system app-details settings page for this app's package, using the host activity's
 * package name and the fragment to start it.
 */
package app.photo

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import app.sticker.background.BaseActivity
import com.rallevex.sticker.photo.PhotoFragment

class PhotoSettingsOpener(
    private val host: BaseActivity,
    private val fragment: PhotoFragment
) {
    
    operator fun invoke() {
        val intent = Intent()
            .apply {
                // NEW_TASK starts the settings screen in its own task.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                addCategory(Intent.CATEGORY_DEFAULT)
                // The "package" URI built from host.packageName selects which app's details page
                // opens.
                data = Uri.fromParts("package", host.packageName, null)
            }
        fragment.startActivity(intent)
    }
}
