/*
 * Suspend function object that pages the artist's packs, 20 per load, caches the flow in the view
 * model's scope, and passes each PagingData to the activity's pack adapter.
 */
package app.sticker.artist

import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import com.rallevex.sticker.packs.artist.ArtistActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class SubscribePagingCoroutine(private val activity: ArtistActivity) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = activity.viewModel

        Pager(
            PagingConfig(pageSize = 20, initialLoadSize = 20),
            pagingSourceFactory = ArtistPagingSourceFactory(viewModel)
        ).flow.cachedIn(viewModel.viewModelScope).collectLatest {
            // collectLatest cancels a pending submitData once newer PagingData arrives.
            activity.packAdapter.submitData(it)
        }
    }

}
