/*
 * Signs a user into the sticker backend once a Google or Facebook identity is known, then stores
 * the session and the artist profile. Both provider methods build a LoginBody from the provider id
 * and name plus the device user id, lowercase country and language, and pass it to login. login
 * runs its steps in order on the IO dispatcher: login request, save user, register artist, update
 * the profile repository. It then posts status 50 through ProgressViewModel, or 17 if any step
 * throws.
 */
package com.rallevex.sticker.login

import android.app.Application
import androidx.lifecycle.viewModelScope
import app.sticker.api.StickerApi
import app.sticker.util.artistBody
import app.sticker.util.getCountry
import app.sticker.util.getLanguage
import app.sticker.util.getUserId
import app.sticker.util.saveUser
import app.sticker.util.toUserProfile
import app.sticker.background.ProgressViewModel
import com.rallevex.sticker.api.model.LoginBody
import com.rallevex.sticker.data.userProfile.UserProfileRepository
import com.rallevex.sticker.model.User
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LoginViewModel(
    application: Application,
    private val api: StickerApi,
    private val userProfileRepository: UserProfileRepository
) : ProgressViewModel(application) {

    fun loginWithFacebook(userName: String, id: String) {
        login(
            LoginBody(
                threePartId = id,
                loginWay = "facebook",
                uuid = getUserId(getApplication()),
                country = getCountry(getApplication()).lowercase(),
                userName = userName,
                languageCode = getLanguage(getApplication()),
            )
        )
    }

    fun loginWithGoogle(userName: String, id: String) {
        login(
                LoginBody(
                    threePartId = id,
                    loginWay = "google",
                    uuid = getUserId(getApplication()),
                    country = getCountry(getApplication()).lowercase(),
                    userName = userName,
                    languageCode = getLanguage(getApplication()),
                )
            )
    }

    fun login(
        body: LoginBody,
    ) {
        // Errors are printed and reported as 17, so the loading dialog closes.
        val handler = CoroutineExceptionHandler { _, t -> t.printStackTrace(); postStatus(17) }
        // An exception from any step skips the remaining ones. If registerArtist fails, the user
        // is already saved, the profile is not updated, and 17 is posted instead of 50.
        viewModelScope.launch(Dispatchers.IO + handler) {
            val data = api.login(body).data

            // The saved User joins the server's userId and token with loginWay, threePartId and
            // userName taken from the request body.
            saveUser(getApplication(), User(
                    userId = data.userId,
                    token = data.token,
                    loginWay = body.loginWay,
                    threePartId = body.threePartId,
                    userName = body.userName
                ))

            // Registration uses the userId just returned by the login call.
            val artistResponse = api.registerArtist(data.userId, artistBody()).data
            val it = artistResponse.toUserProfile()
            userProfileRepository.updateUserProfile(it)

            // Posted only after every earlier step has finished without throwing.
            postStatus(50)
        }
    }
}
