/*
 * Shows the user's packs under review as a paged list with a loading footer, switching between a
 * progress bar, the list and an empty layer. A Pager built from the activity-scoped
 * ReviewViewModel feeds PagingData into StickerPackAdapter, and a load-state listener on that
 * adapter drives every visibility change. The listener is added when the view is created and
 * removed in onDestroyView, so the adapter never holds more than one.
 */
package app.packs.submit

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import com.rallevex.sticker.R
import app.sticker.databinding.BaseLoadingListBinding
import app.sticker.inset.BaseFragment
import app.sticker.packs.ui.FooterLoadStateAdapter
import com.rallevex.sticker.packs.submit.ReviewViewModel
import kotlinx.coroutines.flow.collectLatest

class ReviewFragment : BaseFragment() {

    /**
     * Scoped to the activity, so fragments of the same activity share one view model and its
     * viewModelScope.
     */
    private val viewModel by activityViewModels<ReviewViewModel>()
    private val binding by lazyBinding<BaseLoadingListBinding>()
    private val packAdapter = StickerPackAdapter()
    private val loadStateAdapter = FooterLoadStateAdapter()
    /**
     * Kept so onDestroyView can remove exactly the lambda that was added.
     */
    private var loadStateListener: ((CombinedLoadStates) -> Unit)? = null
    /**
     * cachedIn keeps loaded pages in the view model's scope, so a recreated view of this fragment
     * instance replays them instead of starting a new load.
     */
    private val pagingFlow by lazy {
        // Both sizes are 20 because ReviewPagingSource computes offsets as (page - 1) * loadSize;
        // with 40 for the first load, page 2 would start at offset 20 and repeat items 20 to 39.
        Pager(config = PagingConfig(pageSize = 20, initialLoadSize = 20),
            pagingSourceFactory = ReviewViewModelFactoryGetter(viewModel))
            .flow.cachedIn(viewModel.viewModelScope)
    }

    private fun showEmptyState() {
        binding.recyclerView.visibility = View.GONE
        binding.layer.visibility = View.VISIBLE
    }

    /**
     * Set once a refresh has started loading; an empty result after that shows the empty state.
     */
    private var hadError = false

    override fun getLayoutId() = R.layout.fragment_review
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.adapter = packAdapter.withLoadStateFooter(loadStateAdapter)
        val listener: (CombinedLoadStates) -> Unit = {
            when (it.refresh) {
                is LoadState.NotLoading -> {
                    binding.progressBar.visibility = View.GONE
                    binding.recyclerView.visibility = View.VISIBLE
                    // An empty adapter alone also matches a NotLoading state reported before any
                    // refresh began, so both checks are needed. For example, a refresh returning
                    // zero packs shows the empty layer, and one returning 20 turns footer
                    // auto-loading back on.
                    if (hadError && packAdapter.itemCount == 0) { //没有读取到东西
                        loadStateAdapter.disableAutoLoad()
                        showEmptyState()
                    } else loadStateAdapter.enableAutoLoad()
                }
                is LoadState.Loading -> {
                    // The Error branch relies on the list already being hidden here, since it
                    // never touches recyclerView.
                    binding.recyclerView.visibility = View.GONE
                    binding.progressBar.visibility = View.VISIBLE
                    hadError = true
                }
                is LoadState.Error -> {
                    binding.progressBar.visibility = View.GONE
                    showEmptyState()
                }
            }
        }
        loadStateListener = listener
        packAdapter.addLoadStateListener(listener)
        // The collection is tied to the view lifecycle, and collectLatest cancels submitData for
        // the previous PagingData when a new one arrives.
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            pagingFlow.collectLatest { packAdapter.submitData(it) }
        }
    }

    override fun onDestroyView() {
        // The adapter is a fragment field that outlives the view, so without this each recreated
        // view would add another listener bound to stale views.
        loadStateListener?.let { packAdapter.removeLoadStateListener(it) }
        loadStateListener = null
        super.onDestroyView()
    }


    companion object {
        const val START_PAGE = 0
    }

}
