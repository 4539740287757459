/*
 * Streams the current user's published packs into the fragment's adapter in pages of 20, caching
 * the paging flow in the view lifecycle scope so it is dropped when the fragment's view is
 * destroyed.
 */
package app.packs.submit

import androidx.lifecycle.lifecycleScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import app.sticker.util.getUserId
import kotlinx.coroutines.flow.collectLatest

class PublishedPagingJob(private val fragment: PublishedFragment) {
    suspend fun run() {
        val viewModel = fragment.model
        Pager(
            PagingConfig(20, initialLoadSize = 20)
        ) {
            PublishedPagingSource(viewModel.getApplication(), viewModel.api, getUserId(viewModel.getApplication()))
        }.flow.cachedIn(fragment.viewLifecycleOwner.lifecycleScope).collectLatest {
            fragment.adapter.submitData(it)
        }
    }
}
