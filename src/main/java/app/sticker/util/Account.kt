package app.sticker.util

import android.content.Context
import com.rallevex.sticker.model.User
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import java.time.LocalDate

// The signed-in user, kept in the preferences "user" (the account area's helpers).

/**
 * Stores the user a login returned; logintime is the epoch day of the login.
 */
fun saveUser(context: Context, user: User) {
    context.getSharedPreferences("user", Context.MODE_PRIVATE).edit()
        .putString("id", user.userId)
        .putString("token", user.token)
        .putString("login_way", user.loginWay)
        .putString("three_part_id", user.threePartId)
        .putString("user_name", user.userName)
        .putLong("logintime", LocalDate.now().toEpochDay())
        .apply()
}

/**
 * Logs out: forgets the stored user, so the token reads empty again.
 */
fun resetUserData(context: Context) {
    context.getSharedPreferences("user", Context.MODE_PRIVATE).edit().clear().apply()
}

/**
 * The key of the signed-in user's row in user_profile: the profile's "way", which is the user's login way.
 */
fun getProfileUserId(context: Context): String =
    context.getSharedPreferences("user", Context.MODE_PRIVATE).getString("login_way", "") ?: ""

/**
 * The body registerArtist is sent with: the first page, one item.
 */
fun artistBody(): RequestBody = JSONObject().apply {
    put("page", "1")
    put("limit", "1")
}.toString().toRequestBody("application/json".toMediaType())
