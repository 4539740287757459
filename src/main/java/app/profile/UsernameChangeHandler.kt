package app.profile

import com.rallevex.sticker.profile.ProfileActivity

class UsernameChangeHandler(private val activity: ProfileActivity) : (String) -> Unit {
    override fun invoke(username: String) {
        activity.viewModel.run {
            // an unchanged name only closes the dialog (status 56)
            if (username == artist.value?.userName) {
                postStatus(56)
            } else {
                // With no profile loaded the name never matches above; no update is sent and the
                // dialog closes as for an unchanged name.
                artist.value?.let { updateProfile(it,"user_name" to username) } ?: postStatus(56)
            }
        }
    }
}
