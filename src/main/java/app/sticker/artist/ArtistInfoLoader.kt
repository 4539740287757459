/*
 * Suspend function object that fetches artist data for the user ID held in the view model's state
 * handle, maps it with toArtist, and posts the result to the view model's artist LiveData.
 */
package app.sticker.artist

import app.sticker.util.toArtist
import com.rallevex.sticker.packs.artist.ArtistViewModel
import kotlinx.coroutines.CoroutineScope
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

class ArtistInfoLoader(private val viewModel: ArtistViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // The request body is a JSON object whose page and limit are both the string 1.
            val params = JSONObject().apply {
                put("page", "1")
                put("limit", "1")
            }.toString().toRequestBody("application/json".toMediaType())
            val res =
                viewModel.api.registerArtist(viewModel.stateHandle.get<String>("userID")!!, params)
            // postValue, because this runs off the main thread.
            viewModel.artistLiveData.postValue(
                res.data.toArtist().apply {
                    userID = viewModel.stateHandle.get<String>("userID") ?: ""
                })
        } catch (error: Throwable) {
            // Any failure, including a missing userID hitting the !! above, is only printed, so
            // the LiveData keeps its previous value.
            error.printStackTrace()
        }
    }

}
