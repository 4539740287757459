/*
 * Holds the displayed profile and sends single-field profile edits to the server. artist is
 * derived from the repository's stored profile. updateProfile posts numeric status codes around an
 * API call on the IO dispatcher. On success, applyProfileUpdate writes an edited copy back to the
 * repository. A dataPair is a (field key, new value) pair, such as ("signature", "hi").
 */
package com.rallevex.sticker.profile

import android.app.Application
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.sticker.api.StickerApi
import app.sticker.background.ProgressViewModel
import com.rallevex.sticker.api.model.UpdateProfileBody
import com.rallevex.sticker.api.model.response.UpdateProfileResponse
import com.rallevex.sticker.data.userProfile.UserProfile
import com.rallevex.sticker.data.userProfile.UserProfileRepository
import com.rallevex.sticker.model.Artist
import app.sticker.util.getProfileUserId
import app.sticker.util.getUserId
import app.sticker.util.toArtist
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ProfileViewModel(
        application: Application,
        val api: StickerApi,
        val userProfileRepository: UserProfileRepository
) : ProgressViewModel(application) {

    /**
     * Maps the stored profile to an Artist, or null when there is none, and sets userID from
     * getUserId rather than the profile id used for the query. distinctUntilChanged compares with
     * equals, so an identical re-read does not re-notify.
     */
    val artist = userProfileRepository.observerUserProfile(getProfileUserId(application))
        .map { it?.toArtist()?.apply { userID = getUserId(application) } }
        .distinctUntilChanged()

    fun updateProfile(artist: Artist, dataPair: Pair<String, String>) {
        // Only the "user_name" key skips the early status 37, and it posts 56 instead of 38 after
        // the request.
        val needReload = dataPair.first.contentEquals("user_name")
        if (needReload.not())
            postStatus(37)
        viewModelScope.launch(Dispatchers.IO) {
            // Building the body, the request and the repository write all sit inside runCatching;
            // any throw posts status 17.
            kotlin.runCatching {
                val body = UpdateProfileBody.createBody(getApplication(), dataPair)
                val response = api.updateProfile(body)
                postStatus(if (needReload.not()) 38 else 56)
                applyProfileUpdate(this@ProfileViewModel, artist, dataPair, response.data)
            }.onFailure {
                it.printStackTrace()
                postStatus(17)
            }
        }
    }

    companion object {

        private fun applyProfileUpdate(
                viewModel: ProfileViewModel,
                artist: Artist,
                dataPair: Pair<String, String>,
                result: UpdateProfileResponse,
        ) {

            // Example: ("facebook", "x") copies with facebook = "x". "mod" ignores the value and
            // takes bucket and region from the response, with the current time. Unknown keys leave
            // the artist unchanged, but it is still written.
            val updated = when (dataPair.first) {
                "user_name" -> artist.copy(userName = dataPair.second)
                "signature" -> artist.copy(signature = dataPair.second)
                "instagram" -> artist.copy(instagram = dataPair.second)
                "facebook" -> artist.copy(facebook = dataPair.second)
                "mod" -> artist.copy(
                        avatarBucket = result.bucket,
                        avatarRegion = result.region,
                        lastModifyTime = System.currentTimeMillis()
                )
                else -> artist
            }

            // Every field is copied from updated, so the repository receives the whole profile,
            // not only the edited field; userID is not passed.
            val userProfile = UserProfile(
                    userName = updated.userName,
                    signature = updated.signature,
                    avatar = updated.avatar,
                    avatarWay = updated.avatarWay,
                    avatarPart = updated.avatarPart,
                    avatarBucket = updated.avatarBucket,
                    avatarRegion = updated.avatarRegion,
                    instagram = updated.instagram,
                    facebook = updated.facebook,
                    viewTimes = updated.viewTimes,
                    collectTimes = updated.collectTimes,
                    stickerNums = updated.stickerNums,
                    lastModifyTime = updated.lastModifyTime
            )

            viewModel.userProfileRepository.updateUserProfile(userProfile)
        }
    }

}
