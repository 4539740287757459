package app.sticker.artist

import com.rallevex.sticker.packs.artist.ArtistViewModel
import g.d.b.b.g.a.bu2
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

class ArtistInfoLoader(private val viewModel: ArtistViewModel) {

    suspend fun load() {
        // Any failure, including a missing "userID", is only printed, and the live data keeps its
        // old value.
        try {
            val params = JSONObject().apply {
                put("page", "1")
                put("limit", "1")
            }.toString().toRequestBody("application/json".toMediaType())
            val res =
                viewModel.api.registerArtist(viewModel.stateHandle.get<String>("userID")!!, params)
            // Setting value requires the main thread, so load must run there.
            viewModel.artistMutableLiveData.value =
                bu2.u1(res.data).apply {
                    userID = viewModel.stateHandle.get<String>("userID") ?: ""
                }
        } catch (error: Throwable) {
            error.printStackTrace()
        }
    }

}
