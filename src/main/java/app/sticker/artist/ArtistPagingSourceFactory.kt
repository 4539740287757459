/*
 * Builds a new ArtistPackPagingSource on each call, using the userID from the state handle and the
 * device country in lowercase; a missing userID throws.
 */
package app.sticker.artist

import android.app.Application
import androidx.paging.PagingSource
import com.rallevex.sticker.model.StickerPackageModel
import com.rallevex.sticker.packs.artist.ArtistViewModel
import app.sticker.util.getCountry

class ArtistPagingSourceFactory(private val viewModel: ArtistViewModel) :
    (() -> PagingSource<Int, StickerPackageModel>) {
    override fun invoke() =
        ArtistPackPagingSource(
            viewModel.api,
            viewModel.stateHandle.get<String>("userID")!!,
            getCountry(viewModel.getApplication<Application>()).lowercase()
        )
}
