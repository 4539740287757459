/*
 * Sends the delete-account request for the current user and reports the outcome to the view model.
 * It posts status 61 on success and 39 on every failure, including an empty user id, a non-200
 * code or a thrown error. On a 200 response it stores a fresh upper-case UUID as userId, moves
 * local packs from the old id to the new one, and resets user data before posting 61.
 */
package app.my.ui

import android.content.Context
import android.util.Log
import app.sticker.util.getUserId
import app.sticker.util.resetUserData
import com.rallevex.sticker.api.model.DeleteAccountBody
import com.rallevex.sticker.my.DeleteAccountViewModel
import com.rallevex.sticker.ui.App
import java.util.Locale
import java.util.UUID
import kotlin.coroutines.cancellation.CancellationException

/**
 * helps make request for delete account api
 */
internal class DeleteAccountRequest(
    private val model: DeleteAccountViewModel,
    private val auth: String,
    private val id: String,
) {
    /**
     * api should be called asynchronously and update status when response is done
     */
    suspend operator fun invoke() {
        val app = model.getApplication<App>()
        val userId = getUserId(app)
        when {
            // Without a user id no request is made, and the failure status is posted right away.
            userId.isEmpty() -> model.postStatus(39)
            else -> {
                try {
                    Log.e("DeleteAccountViewModel", "delete account make request")

                    val body =
                        DeleteAccountBody.createBody(
                            app,
                            userId,
                            auth,
                            id,
                        )
                    val response = model.api.deleteAccount(body)
                    Log.e("DeleteAccountViewModel", "delete account response $response")

                    if (response.code == 200) {
                        val newId = UUID.randomUUID().toString()
                        // Locale.ROOT keeps the upper-casing independent of the device language.
                        val newUserId = newId.uppercase(Locale.ROOT)
                        val sharePref = app.getSharedPreferences("sticker_config", Context.MODE_PRIVATE)
                        // apply writes the preference asynchronously, and the new id is already in
                        // memory for the calls below.
                        sharePref.edit().putString("userId", newUserId).apply()
                        // userId still holds the old id read before the preference was
                        // overwritten, so packs move from the old owner to the new one.
                        model.repository.updatePackUser(userId, newUserId)

                        resetUserData(app)
                        // 61 is posted only after the id swap and reset, so the observer sees the
                        // new state.
                        model.postStatus(61)
                    } else {
                        Log.e("DeleteAccountViewModel", "delete account error: ${response.msg}")

                        model.postStatus(39)
                    }
                } catch (c: CancellationException) {
                    throw c
                } catch (t: Throwable) {
                    // Any other throwable, including network errors, ends as status 39.
                    t.printStackTrace()
                    model.postStatus(39)
                }
            }
        }
    }
}
