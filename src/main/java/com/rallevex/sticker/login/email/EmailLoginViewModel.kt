/*
 * Holds the state for email login and makes its network calls. requireVerifyCode asks the server
 * for a code and reports progress through postStatus. When the server refuses with a
 * too-many-requests message, it starts a countdown from the seconds the server returns.
 * countdownSeconds drives countdownText, and together with emailInput it drives countdownEnabled.
 * submitLogin builds a LoginBody, and login saves the returned user, registers it as an artist and
 * stores the resulting profile.
 */
package com.rallevex.sticker.login.email

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import app.login.email.EmailEnabledObserver
import app.login.email.EmailValidityObserver
import app.login.email.ErrorMessageMapper
import app.sticker.api.StickerApi
import app.sticker.background.ProgressViewModel
import app.sticker.util.artistBody
import app.sticker.util.getCountry
import app.sticker.util.getLanguage
import app.sticker.util.getUserId
import app.sticker.util.saveUser
import app.sticker.util.toUserProfile
import com.rallevex.sticker.api.model.LoginBody
import com.rallevex.sticker.api.model.VerifyBody
import com.rallevex.sticker.data.userProfile.UserProfileRepository
import com.rallevex.sticker.model.User
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject
import retrofit2.HttpException
import ui.list.Event

class EmailLoginViewModel(
    application: Application,
    private val loginApi: StickerApi,
    private val userProfileRepository: UserProfileRepository
) :
    ProgressViewModel(application) {

    val emailInput = MutableLiveData("")

    /**
     * Holds -1 while no countdown runs, and otherwise the seconds left.
     */
    var countdownSeconds = MutableLiveData(-1)

    /**
     * Recomputed whenever the email text or the countdown changes. distinctUntilChanged drops
     * repeats of the same Boolean, so observers see only real changes.
     */
    val countdownEnabled = MediatorLiveData<Boolean>().apply {
        addSource(emailInput, EmailValidityObserver(this, this@EmailLoginViewModel))
        addSource(countdownSeconds, EmailEnabledObserver(this, this@EmailLoginViewModel))
    }.distinctUntilChanged()

    val countdownText: LiveData<String> =
        Transformations.map(countdownSeconds, ErrorMessageMapper(this))

    private var countdownJob: Job? = null

    /**
     * Cancels any running countdown first, so two loops never write countdownSeconds at once. With
     * the default 59 it posts 59, 58, down to 1, one second apart, and then -1 about 59 seconds
     * after the start.
     */
    fun startCountdown(time: Int = 59) {
        countdownJob?.runCatching { cancel() }
        countdownJob = viewModelScope.launch(Dispatchers.Main) {
            var value = time
            while (value > 0) {
                countdownSeconds.value = value
                value--
                delay(1000)
            }
            countdownSeconds.value = -1
        }
    }

    /**
     * Order matters here, because registerArtist needs the userId from the login response and the
     * user is saved before registration. Exceptions are not caught in this method and reach the
     * caller of submitLogin.
     */
    private suspend fun login(body: LoginBody) {
        val basicInfo = loginApi.login(body).data
        saveUser(
            getApplication(),
            User(
                basicInfo.userId,
                basicInfo.token,
                body.loginWay,
                body.threePartId,
                body.userName
            )
        )
        userProfileRepository.updateUserProfile(
            loginApi.registerArtist(basicInfo.userId, artistBody()).data.toUserProfile()
        )
    }

    /**
     * Upper-cases the code and lower-cases the country and language before sending, and uses the
     * email as the user name too.
     */
    suspend fun submitLogin(email: String, verifyCode: String) {
        login(
            LoginBody(
                email,
                userName = email,
                loginWay = "email",
                uuid = getUserId(getApplication()),
                country = getCountry(getApplication()).lowercase(),
                languageCode = getLanguage(getApplication()).lowercase(),
                email_code = verifyCode.uppercase()
            )
        )
    }

    fun requireVerifyCode(
        email: String,
        loading: Int,
        success: Int,
        error: Int
    ) {
        // Posted before the coroutine starts, so the loading state goes out before any network
        // work.
        postStatus(loading)
        viewModelScope.launch(Dispatchers.Main) {
            runCatching {
                loginApi.sendVerifyCode(
                    VerifyBody(
                        email,
                        getCountry(getApplication()).lowercase(),
                        getLanguage(getApplication()).lowercase()
                    )
                )
                // Reached only if sendVerifyCode returns without throwing.
                postStatus(success)
            }.onFailure { throwable ->
                runCatching {
                    // Parses only an HTTP error that has a body, and any other failure posts
                    // error.
                    if (throwable is HttpException && throwable.response()?.errorBody() != null) {
                        val jsonObject = JSONObject(throwable.response()!!.errorBody()!!.string())
                        val errorMessage = jsonObject.getString("msg")
                        // Needs both the message text and a positive data value, which is read as
                        // seconds. For example, data 30 starts a 30-second countdown.
                        if (errorMessage.contains("too many request") && jsonObject.getInt("data") > 0) {
                            startCountdown(jsonObject.getInt("data"))
                            postStatus(62)
                        } else {
                            postStatus(error)
                        }
                    } else postStatus(error)
                }.onFailure {
                    // Catches failures while reading or parsing the error body, such as a missing
                    // msg field or text that is not JSON, so they still end in the error status.
                    postStatus(error)
                }
            }
        }
    }
}
