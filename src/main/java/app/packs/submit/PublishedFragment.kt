/*
 * Shows the published packs list. The PackListAdapter is attached with a footer that shows append
 * progress. A listener switches between progress bar, list and error layer as the refresh state
 * changes. A PublishedPagingJob, started in the view's lifecycle scope and handed this fragment,
 * feeds the pages. loadingSeen ties the empty-list check to a refresh that has actually started
 * loading.
 */
package app.packs.submit

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import com.rallevex.sticker.R
import app.sticker.databinding.RecyclerBaseBinding
import app.sticker.packs.ui.FooterLoadStateAdapter
import app.sticker.inset.BaseFragment
import com.rallevex.sticker.packs.submit.PublishedViewModel
import kotlinx.coroutines.flow.collectLatest

class PublishedFragment :
    BaseFragment() {

    /**
     * Stays false until the first refresh Loading state, so an initial NotLoading with zero items
     * does not show the error layer.
     */
    private var loadingSeen = false
    private val binding by lazyBinding<RecyclerBaseBinding>()
    /**
     * Scoped to the activity, so the same PublishedViewModel instance outlives this fragment's
     * view and is shared with other fragments of that activity.
     */
    internal val model: PublishedViewModel by activityViewModels()

    internal val adapter = PackListAdapter()
    private val loadAdapter = FooterLoadStateAdapter()

    companion object {
        // Compared against adapter.itemCount, meaning an empty list.
        const val DEFAULT_VALUE = 0x00
    }

    override fun getLayoutId() = R.layout.fragment_published

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // withLoadStateFooter wraps both adapters in a ConcatAdapter; the footer follows the
        // append load state while the listener below handles refresh.
        binding.recyclerView.adapter = adapter.withLoadStateFooter(loadAdapter)
        // Called on every combined load-state change; only the refresh state decides visibility
        // here.
        adapter.addLoadStateListener { loadState ->
            when (loadState.refresh) {
                is LoadState.NotLoading -> {
                    binding.progressBar.visibility = View.GONE
                    binding.recyclerView.visibility = View.VISIBLE
                    // an empty list after a load counts as an error
                    if (loadingSeen && adapter.itemCount == DEFAULT_VALUE) {
                        loadAdapter.disableAutoLoad()
                        showError()
                    } else {
                        loadAdapter.enableAutoLoad()
                    }
                }
                is LoadState.Loading -> {
                    binding.recyclerView.visibility = View.GONE
                    binding.progressBar.visibility = View.VISIBLE
                    loadingSeen = true
                }
                is LoadState.Error -> {
                    binding.progressBar.visibility = View.GONE
                    // The list was already hidden by the preceding Loading state; showError also
                    // hides it and reveals the layer.
                    showError()
                }
            }
        }

        // launchWhenCreated suspends the block while the view lifecycle is below CREATED and
        // cancels it when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            // The job collects with collectLatest, which cancels the previous submitData when newer
            // PagingData arrives.
            PublishedPagingJob(this@PublishedFragment).run()
        }
    }


    /**
     * Leaves the progress bar as the caller set it; every path that calls this hides it first.
     */
    private fun showError() {

        binding.recyclerView.visibility = View.GONE
        binding.layer.visibility = View.VISIBLE
    }
}
