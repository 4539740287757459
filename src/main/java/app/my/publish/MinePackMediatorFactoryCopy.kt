/*
 * Each call builds a fresh ArtistPackPagingSource from the view model's API, the app's country and
 * the lower-cased user id, the same way MinePublishedFragment builds it inline.
 */
package app.my.publish

import android.app.Application
import app.sticker.util.getCountry
import app.sticker.util.getUserId
import app.sticker.artist.ArtistPackPagingSource
import com.rallevex.sticker.my.published.MinePublishViewModel

class MinePackMediatorFactoryCopy(private val viewModel: MinePublishViewModel) : () -> ArtistPackPagingSource {
    override fun invoke(): ArtistPackPagingSource {
        val api =
            viewModel.api
        val country = getCountry(viewModel.getApplication<Application>())
        val uuid = getUserId(viewModel.getApplication<Application>()).lowercase()
        return ArtistPackPagingSource(api, uuid, country)
    }
}
