/*
 * Logs the stored user in again. Without a saved token it posts status 61 and stops. Otherwise it
 * builds a LoginBody from the "user" preferences and locale helpers, then calls api.login and
 * saves the returned user. It then registers the artist and writes a UserProfile that merges the
 * login and artist data into the repository. The steps run in order, and any throwable in them
 * lands in the catch block. There, status 61 is posted again only if the stored token and login
 * time pass a check.
 */
package app.my.ui

import android.app.Application
import android.content.Context
import com.rallevex.sticker.api.model.LoginBody
import com.rallevex.sticker.data.userProfile.UserProfile
import com.rallevex.sticker.model.User
import com.rallevex.sticker.my.MyViewModel
import app.sticker.util.artistBody
import app.sticker.util.getCountry
import app.sticker.util.getLanguage
import app.sticker.util.getUserId
import app.sticker.util.getUserToken
import app.sticker.util.saveUser
import app.sticker.util.toUserProfile
import java.time.LocalDate
import java.util.Locale

internal suspend fun MyViewModel.loginCoroutine() {
    val context = getApplication<Application>()
    if (getUserToken(context).isEmpty()) {
        postStatus(61)
    } else {
        try {
            val userDao = this@loginCoroutine.userProfileRepository
            // The !! relies on the "" default being returned when the key is absent.
            val threePartId =
                context.getSharedPreferences("user", Context.MODE_PRIVATE).getString("three_part_id", "")!!
            val loginWay =
                context.getSharedPreferences("user", Context.MODE_PRIVATE).getString("login_way", "")!!
            val country = getCountry(context).lowercase(Locale.ROOT)
            val userName =
                context.getSharedPreferences("user", Context.MODE_PRIVATE)
                    .getString("user_name", "")!!
            val token = getUserToken(context)
            val loginBody = LoginBody(
                threePartId,
                loginWay,
                getUserId(context),
                country,
                userName = userName,
                token = token,
                languageCode = getLanguage(context)
            )
            val result = this@loginCoroutine.api.login(loginBody)
            val response = result.data
            // Saved before registerArtist runs, so a failure there leaves the new userId and token
            // stored. loginWay, threePartId and userName come from the request body, not the
            // response.
            saveUser(
                context,
                User(
                    userId = response.userId,
                    token = response.token,
                    loginWay = loginBody.loginWay,
                    threePartId = loginBody.threePartId,
                    userName = loginBody.userName
                )
            )
            val artistResponse = this@loginCoroutine.api.registerArtist(response.userId, artistBody())
            val artist = artistResponse.data
            val content = artist.toUserProfile()
            // Built from the login response, then five fields are replaced from the artist profile
            // before saving, so for those fields the artist values win.
            val userProfile = UserProfile(
                response.userName,
                response.signature,
                response.avatar,
                "",
                "",
                response.bucket,
                response.region,
                response.instagram,
                response.facebook,
                0,
                0,
                0,
                0L
            )
            userProfile.avatarWay = content.avatarWay
            userProfile.collectTimes = content.collectTimes
            userProfile.viewTimes = content.viewTimes
            userProfile.stickerNums = content.stickerNums
            userProfile.avatarPart = content.avatarPart
            userDao.updateUserProfile(userProfile)
        } catch (e: Throwable) {
            val application = getApplication<Application>()
            // Counted in epoch days: if today is day 20000, loginDate is 19985.
            val loginDate: Long = LocalDate.now().toEpochDay() - 15
            application.getSharedPreferences("user", Context.MODE_PRIVATE).let {
                // Status 61 is posted only when a non-empty token is stored and logintime is at
                // least loginDate. A missing logintime reads as Long.MAX_VALUE and so passes the
                // check.
                if ((it.getString("token", "")?.isEmpty() == true)
                    || (it.getLong("logintime", Long.MAX_VALUE) < loginDate)
                ) {
                } else {
                    postStatus(61)
                }
            }
        }
    }
}
