/*
 * Turns the stored user profile into an observable Artist and pushes single-field profile edits to
 * the server, then mirrors each accepted edit into local storage. `profile` reads from the
 * repository through ProfileMapper, and `updateProfileField` posts the change through the
 * ApiService. On success, `applyUpdate` writes a rebuilt UserProfile back to the repository, which
 * in turn feeds `profile` again. Progress and outcome are reported only as numeric events through
 * `sendEvent`.
 */
package com.rallevex.sticker.ui.profile

import android.app.Application
import androidx.arch.core.util.Function
import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.Transformations
import androidx.lifecycle.viewModelScope
import com.rallevex.sticker.api.model.UpdateProfileBody
import com.rallevex.sticker.api.model.response.UpdateProfileResponse
import com.rallevex.sticker.data.userProfile.UserProfile
import com.rallevex.sticker.data.userProfile.UserProfileRepository
import com.rallevex.sticker.model.Artist
import common.sticker.core.api.ApiService
import common.sticker.core.ui.base.BaseViewModel
import common.util.app.ext.user.AppUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ProfileViewModel @ViewModelInject constructor(
    application: Application,
    private val api: ApiService,
    private val repository: UserProfileRepository
) :
    BaseViewModel(application) {

    /**
     * Each stored UserProfile is mapped to an Artist. distinctUntilChanged then drops a mapped
     * value that equals the previous one, so observers are not re-notified by an unchanged
     * write-back.
     */
    val profile = androidx.lifecycle.Transformations.distinctUntilChanged(
        Transformations.map(
            repository.observerUserProfile(AppUtils.profileKey(application)),
            ProfileMapper(
                application
            )
        )
    )

    /**
     * Event 37 is sent before the request for every field except "user_name". On success, 56 or 38
     * is sent depending on the field, then the local copy is updated. Any Throwable sends 17 and
     * leaves the stored profile untouched.
     */
    fun updateProfileField(currentProfile: Artist, field: Pair<String, String>) {
        if (field.first != "user_name")
            sendEvent(37)
        viewModelScope.launch(Dispatchers.Default) {
            try {
                val result = api.updateProfile(
                    UpdateProfileBody.createBody(
                        getApplication(),
                        field
                    )
                ).data
                sendEvent(if (field.first == "user_name") 56 else 38)
                applyUpdate(currentProfile, field, result)
            } catch (e: Throwable) {
                e.printStackTrace()
                sendEvent(17)
            }
        }
    }

    private fun applyUpdate(
        currentProfile: Artist,
        field: Pair<String, String>,
        fieldProfile: UpdateProfileResponse
    ) {
        // Only the named key changes. For example, ("instagram", "x") copies currentProfile with
        // instagram = "x". "mod" ignores field.second and takes bucket and region from the server
        // response. Any other key keeps currentProfile as is, yet it is still written below.
        val newProfile = when (field.first) {
            "instagram" -> currentProfile.copy(instagram = field.second)
            "facebook" -> currentProfile.copy(facebook = field.second)
            "signature" -> currentProfile.copy(signature = field.second)
            // avatar changed: keep the new storage location and modification time
            "mod" -> currentProfile.copy(
                avatarBucket = fieldProfile.bucket,
                avatarRegion = fieldProfile.region,
                lastModifyTime = System.currentTimeMillis()
            )
            "user_name" -> currentProfile.copy(userName = field.second)
            else -> currentProfile
        }
        // The constructor arguments are positional, so their order must follow UserProfile's
        // parameter order. A swapped pair of same-typed fields would compile and store the wrong
        // values.
        repository.updateUserProfile(
            UserProfile(
                newProfile.userName,
                newProfile.signature,
                newProfile.avatar,
                newProfile.avatarWay,
                newProfile.avatarPart,
                newProfile.avatarBucket,
                newProfile.avatarRegion,
                newProfile.instagram,
                newProfile.facebook,
                newProfile.viewTimes,
                newProfile.collectTimes,
                newProfile.stickerNums,
                newProfile.lastModifyTime
            )
        )
    }

    class ProfileMapper(private val application: Application) :
        Function<UserProfile, Artist> {
        /**
         * A null input throws a NullPointerException. userID is always overwritten with the id
         * from AppUtils, whatever toArtist produced.
         */
        override fun apply(input: UserProfile?): Artist {
            return AppUtils.toArtist(input!!).apply {
                userID = AppUtils.userId(application)
            }
        }
    }
}
