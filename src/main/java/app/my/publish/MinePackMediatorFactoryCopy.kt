package app.my.publish

import android.app.Application
import app.sticker.artist.ArtistPackPagingSource
import com.rallevex.sticker.my.published.MinePublishViewModel

class MinePackMediatorFactoryCopy(private val viewModel: MinePublishViewModel) : () -> ArtistPackPagingSource {
    /**
     * Called for each new paging source. The uuid is lowercased, the same as in the fragment's own
     * factory.
     */
    override fun invoke(): ArtistPackPagingSource {
        val api =
            viewModel.api
        val country = viewModel.getApplication<Application>().getCountry()
        val uuid = viewModel.getApplication<Application>().getUuid().toLowerCase()
        return ArtistPackPagingSource(api, country, uuid)
    }
}
