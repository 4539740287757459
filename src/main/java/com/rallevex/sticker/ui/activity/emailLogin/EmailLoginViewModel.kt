/*
 * Holds the state for email login and the calls it makes. The typed email and a countdown value
 * feed canSubmit, which needs a valid address and no running countdown, and feed the button text.
 * requestVerifyCode posts a start event, calls the API off the main thread, and posts success or
 * failed. A rate-limit error reply instead starts the countdown from the seconds the server
 * returns. submitLogin builds a LoginBody and hands it to login, which saves the user and then
 * refreshes the stored profile.
 */
package com.rallevex.sticker.ui.activity.emailLogin

import android.app.Application
import android.util.Patterns
import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import com.rallevex.sticker.R
import com.rallevex.sticker.api.model.LoginBody
import com.rallevex.sticker.api.model.VerifyBody
import com.rallevex.sticker.data.userProfile.UserProfileRepository
import com.rallevex.sticker.model.User
import com.rallevex.sticker.ui.App
import core.app.event.Event
import core.app.sticker.api.ApiService
import core.app.sticker.ui.common.BaseViewModel
import core.extensions.android.content.utils.fetchArtist
import core.extensions.android.content.utils.getChannel
import core.extensions.android.content.utils.getDeviceId
import core.extensions.android.content.utils.getLocale
import core.extensions.android.content.utils.getVersionName
import core.extensions.android.content.utils.saveUser
import core.extensions.android.content.utils.toUserProfile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject
import retrofit2.HttpException
import java.util.Locale

class EmailLoginViewModel
@ViewModelInject
constructor(
    application: Application,
    private val api: ApiService,
    private val userProfileRepository: UserProfileRepository,
) : BaseViewModel(application) {
    val email = MutableLiveData("")
    // -1 means no countdown is running; positive values are the seconds left.
    var countDown = MutableLiveData(-1)
    val canSubmit: LiveData<Boolean>
    val countDownText: LiveData<String?>
    private var countDownJob: Job? = null

    init {
        // 设计个发送按钮的逻辑
        // 倒计时为负数才可以点击发送
        val verificationButtonClickable = MediatorLiveData<Boolean>().apply {
            // countDown starts at -1 and is only ever posted non-null values, so the !! here
            // holds.
            addSource(email) { email ->
                postValue(Patterns.EMAIL_ADDRESS.matcher(email).matches() && countDown.value!! == -1)
            }
            // email.value!! relies on email holding a non-null string; it starts as "".
            addSource(countDown) { second ->
                postValue(
                    Patterns.EMAIL_ADDRESS.matcher(email.value!!).matches() && second == -1
                )
            }
        }
        // Both sources recompute the same condition, so distinctUntilChanged drops repeated equal
        // results.
        canSubmit = verificationButtonClickable.distinctUntilChanged()
        // For example, 30 formats count_down_login with 30, and -1 shows the send_code text.
        countDownText = Transformations.map(countDown) { second ->
            if (second != -1) application.getString(
                R.string.count_down_login,
                second
            ) else application.getString(
                R.string.send_code
            )
        }
    }

    // Cancelling the previous job keeps two loops from posting interleaved values. With initSecond
    // 3 it posts 3, 2 and 1 a second apart, then -1 after the last delay. A value of 0 or less
    // posts -1 at once. postValue is used because the loop runs on Dispatchers.Default.
    fun startCountDown(initSecond: Int = 59) {
        countDownJob?.let { runCatching { it.cancel() } }
        countDownJob = viewModelScope.launch(Dispatchers.Default) {
            var count = initSecond
            while (count > 0) {
                countDown.postValue(count)
                count--
                delay(1000L)
            }
            countDown.postValue(-1)
        }
    }

    // Saves the user with the returned token before fetching the artist profile for that userId;
    // any exception from either call propagates to the caller.
    suspend fun login(body: LoginBody) {
        val context = getApplication<App>()

        val response = api.loginEmail(body)
        val data = response.data
        //登录获取token
        saveUser(context, User(data.userId, data.token, body.loginWay, body.threePartId))

        // 上面登录，下面获取用户信息！
        val artistResponse = fetchArtist(api, data.userId)
        userProfileRepository.updateUserProfile(artistResponse.data.toUserProfile())
    }

    // Language is lowercased and the code uppercased with the default locale; the email fills both
    // the first and fifth positional fields of LoginBody.
    suspend fun submitLogin(email: String, verificationCode: String) {
        val context = getApplication<App>()

        val deviceId = context.getDeviceId()
        val lang = context.getLocale().lowercase(Locale.getDefault())
        val channel = context.getChannel()
        val version = context.getVersionName()

        val body = LoginBody(
            email,
            "email",
            deviceId,
            lang,
            email,
            channel = channel,
            version = version,
            code = verificationCode.uppercase(Locale.getDefault())
        )
        login(body)
    }

    // The start event is posted before the coroutine launches, so the UI can react before the
    // network call.
    fun requestVerifyCode(email: String, start: Int, success: Int, failed: Int) {
        // 请求验证码
        mutableEvent.postValue(Event(start))
        viewModelScope.launch(Dispatchers.Default) {
            try {
                val context = getApplication<App>()
                val lang = context.getLocale().lowercase(Locale.getDefault())
                val version = context.getVersionName()
                val body = VerifyBody(email, lang, version)
                api.sendVerifyCode(body)
                postEvent(success)
            } catch (e: Throwable) {
                // The nested try turns any failure while reading the error, such as a body that is
                // not JSON or lacks msg or data, into the failed event.
                try {
                    if (e is HttpException) {
                        e.response()?.errorBody()?.let {
                            val json = JSONObject(it.string())
                            // A rate-limit reply needs msg to contain "too many request" and data
                            // to be positive. For example, data 42 starts a 42-second countdown
                            // and posts event 62 instead of failed.
                            if (json.getString("msg").contains("too many request") &&
                                json.getInt("data") > 0
                            ) {
                                startCountDown(json.getInt("data"))
                                postEvent(62)

                            } else {
                                postEvent(failed)
                            }
                        } ?: postEvent(failed) // 不判断次数限制
                    } else {
                        postEvent(failed)
                    }
                } catch (e: Throwable) {
                    postEvent(failed)
                }
            }
        }
    }
}
