/*
 * As a no-argument callback, clears the activity's secondaryBinding without dismissing it.
 */
package app.profile

import com.rallevex.sticker.profile.ProfileActivity

class ClearProgressDialog(private val activity: ProfileActivity) : () -> Unit {
    override fun invoke() {
        activity.secondaryBinding = null
    }
}
