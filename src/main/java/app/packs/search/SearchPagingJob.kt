/*
 * Acts as a suspend function that takes a scope: it pages search results for one keyword in the
 * app's language and country, caches the stream in that scope and submits each snapshot to the
 * fragment's adapter.
 */
package app.packs.search

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import app.sticker.util.getCountry
import app.sticker.util.getLanguage
import com.rallevex.sticker.packs.search.SearchFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class SearchPagingJob(private val fragment: SearchFragment, private val keyword: String) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = fragment.viewModel
        Pager(
                PagingConfig(30, initialLoadSize = 30)
        ) {
            SearchPageSource(viewModel.api, keyword,
                    getLanguage(viewModel.getApplication()),
                    getCountry(viewModel.getApplication())
            )
        }.flow.cachedIn(scope).collectLatest {
            // collectLatest cancels an unfinished submit when a newer snapshot arrives.
            fragment.suppressRecycler = false
            fragment.adapter.submitData(it)
        }
    }
}
