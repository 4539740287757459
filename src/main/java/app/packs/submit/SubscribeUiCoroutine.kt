/*
 * Builds the pending-pack paging pipeline and feeds it to the fragment's adapter. Pages of 20 come
 * from the repository, are mapped to details and cached in the view lifecycle scope. invoke
 * suspends for as long as the collection runs.
 */
package app.packs.submit

import androidx.lifecycle.lifecycleScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import kotlinx.coroutines.flow.collect

internal class SubscribeUiCoroutine(private val fragment: PendingFragment) {
    suspend operator fun invoke() {
        val viewModel = fragment.viewModel
        val config = PagingConfig(pageSize = 20, initialLoadSize = 20)
        Pager(config, pagingSourceFactory = PendingPacksFactory(viewModel)::invoke)
                .flow
                .let { PackDetailFlow(it, viewModel) }
                .cachedIn(fragment.viewLifecycleOwner.lifecycleScope)
                .collect(CollectPacksCoroutine(fragment)::invoke)
    }
}
