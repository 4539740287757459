/*
 * Logs a user in through Facebook or Google. Each loginWith method gathers device, language and
 * country values through h, wraps them with the provider name in a LoginBody, and calls
 * loginRequest. loginRequest calls api.login and passes a User built from the response and the
 * body to h.n1. It then fetches artist info for the returned user id, stores it through
 * userProfileRepository, and finally sets progress to 50. A failure at any step stops the rest of
 * the sequence.
 */
package com.rallevex.sticker.ui.unlogin

import android.app.Application
import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.viewModelScope
import app.core.sticker.api.ApiService
import app.core.sticker.ui.model.BaseViewModel
import com.rallevex.sticker.api.model.LoginBody
import com.rallevex.sticker.data.userProfile.UserProfileRepository
import com.rallevex.sticker.model.User
import e.f.b.c.x.h
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.Locale

class UnLoginViewModel @ViewModelInject constructor(
    application: Application,
    private val api: ApiService,
    private val userProfileRepository: UserProfileRepository
) : BaseViewModel(application) {


    fun loginRequest(body: LoginBody) {
        // The coroutine runs on Dispatchers.Default and is cancelled when the view model is
        // cleared.
        viewModelScope.launch(Dispatchers.Default) {
            try {
            val response = api.login(body).data

            h.n1(
                getApplication<Application>(),
                User(
                    response.userId,
                    response.token,
                    body.loginWay,
                    body.threePartId
                )
            )

            val artist = api.getArtistInfo(response.userId).data

            userProfileRepository.updateUserProfile(h.e1(artist))

            // Reached only after every step above succeeds, so progress never moves on a partial
            // login.
            setProgress(50)
            } catch (e: Exception) {
                // CancellationException is rethrown so the coroutine still ends as cancelled. Any
                // other exception is dropped here, which leaves progress unchanged.
                if (e is CancellationException) throw e
            }
        }
    }

    fun loginWithFacebook(userName: String, id: String) {
        val deviceId = h.D0(getApplication<Application>())
        // Lowercased with the default locale; for example, "EN" becomes "en".
        val language = h.B0(getApplication<Application>()).lowercase(Locale.getDefault())
        val countryCode = h.C0(getApplication<Application>())
        loginRequest(
            LoginBody(
                id,
                "facebook",
                deviceId,
                language,
                userName,
                countryCode = countryCode
            )
        )
    }

    fun loginWithGoogle(userName: String, id: String) {

        val deviceId = h.D0(getApplication<Application>())
        val language = h.B0(getApplication<Application>()).lowercase(Locale.getDefault())
        val countryCode = h.C0(getApplication<Application>())
        loginRequest(
            LoginBody(
                id,
                "google",
                deviceId,
                language,
                userName,
                countryCode = countryCode
            )
        )
    }
}
