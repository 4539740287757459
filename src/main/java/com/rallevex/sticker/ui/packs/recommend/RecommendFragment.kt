/*
 * Shows the recommended packs in one RecyclerView by chaining loading, banner, recommendation and
 * footer adapters. A load state listener on the paged recommendation adapter stops the refresh
 * spinner and switches the footer's empty layout. Banners and new-version events come from a view
 * model shared with the host activity. Manual swipe refreshes are throttled through the view
 * model's lastRefreshTime, so the limit outlives the fragment's view.
 */
package com.rallevex.sticker.ui.packs.recommend

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.ConcatAdapter
import app.core.sticker.adapter.FooterAdapter
import app.core.sticker.adapter.list.BannerAdapter
import app.core.sticker.adapter.list.LoadingAdapter
import app.core.sticker.databinding.FragmentRecommendBinding
import app.core.sticker.ui.common.Toaster
import app.core.sticker.ui.fragment.BaseFragment
import app.core.sticker.ui.packs.recommend.DetailAction
import app.core.sticker.ui.packs.recommend.NewVersionHandler
import app.core.sticker.ui.packs.recommend.RecommendAdapter
import app.core.sticker.ui.packs.recommend.RecommendLoader
import app.core.sticker.ui.packs.recommend.RecommendObserver
import app.core.sticker.ui.packs.recommend.SeeMoreAction
import app.core.util.EventObserver
import com.rallevex.sticker.R
import com.rallevex.sticker.ui.activity.policy.PrivacyPolicyActivity
import kotlinx.coroutines.launch

class RecommendFragment : BaseFragment() {

    /**
     * Scoped to the activity, so the view model and its lastRefreshTime persist when this
     * fragment's view is recreated.
     */
    private val viewModel by activityViewModels<RecommendViewModel>()

    private val binding by createBinding<FragmentRecommendBinding>()

    /**
     * lazy defers creation until .value is first read in onViewCreated.
     */
    private val loadingAdapter = lazy { LoadingAdapter() }

    /**
     * Set in onViewCreated; touching it before then throws.
     */
    private lateinit var bannerAdapter: BannerAdapter
    private lateinit var recommendAdapter: RecommendAdapter
    private val footerAdapter = lazy { FooterAdapter(iconRes = R.layout.layout_empty, messageRes = R.string.no_data) }

    override val layoutId: Int
        get() = R.layout.fragment_recommend

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.vm = viewModel

        // Using the view's lifecycle stops binding updates once the view is destroyed, even while
        // the fragment itself lives on.
        binding.lifecycleOwner = viewLifecycleOwner

        /* configure Main List */
        recommendAdapter = RecommendAdapter {
            seeMore = SeeMoreAction(this@RecommendFragment)
            detail = DetailAction(this@RecommendFragment)
        }
        bannerAdapter = BannerAdapter {
            // TextUtils.isEmpty is true for both null and "", so banners without a URL do nothing
            // when tapped.
            if(!TextUtils.isEmpty(it.contentUrl)) {
                val intent = Intent(requireContext(), PrivacyPolicyActivity::class.java)
                intent.putExtra("url", it.contentUrl)
                startActivity(intent)
            }
        }
        // ConcatAdapter shows its adapters in argument order, so the list reads loading, banners,
        // recommendations and then the footer.
        binding.recycler.adapter = ConcatAdapter(
            loadingAdapter.value,
            bannerAdapter,
            recommendAdapter,
            footerAdapter.value
        )

        recommendAdapter.addLoadStateListener { loadStates ->
            /* the refresh failed */
            if (loadStates.refresh is LoadState.Error) {
                binding.refresh.isRefreshing = false

                /* nothing was loaded, so show the empty footer */
                if(recommendAdapter.itemCount == 0)
                    footerAdapter.value.showEmpty(isEmpty = true)

                Toaster.makeText(requireContext(), getString(R.string.network_error), Toast.LENGTH_SHORT).show()
            }

            /* all pages are loaded */
            if (loadStates.append is LoadState.NotLoading && loadStates.append.endOfPaginationReached && loadStates.refresh is LoadState.NotLoading) {
                binding.refresh.isRefreshing = false
                /* check if data is empty then display the empty layout */
                footerAdapter.value.showEmpty(isEmpty = recommendAdapter.itemCount == 0)
            }
        }

        // Shows the spinner before the first load. Only the load state listener clears it, either
        // on a refresh error or once the last page is reached.
        binding.refresh.isRefreshing = true

        /* load recommend items */
        lifecycleScope.launch(block = RecommendLoader(this))

        viewModel.banners.observe(viewLifecycleOwner, RecommendObserver(this))

        viewModel.newVersion.observe(viewLifecycleOwner, EventObserver(NewVersionHandler(this)))

        binding.refresh.setOnRefreshListener {
            /* a manual refresh is allowed at most once every two seconds */
            val currentTimeMillis = System.currentTimeMillis()
            // With lastRefreshTime at 10000, a swipe at 11500 is refused because 11500 < 12000. A
            // swipe at 12000 passes and moves lastRefreshTime to 12000.
            val canRefresh = if (currentTimeMillis >= viewModel.lastRefreshTime + 2000) {
                viewModel.lastRefreshTime = currentTimeMillis
                true
            } else {
                false
            }
            if (canRefresh) {
                // Reloads the paged data from the start, and the load state listener stops the
                // spinner when the reload ends or fails.
                recommendAdapter.refresh()
            } else {
                // The swipe gesture itself turns the spinner on, so it must be switched off here
                // when the refresh is refused.
                binding.refresh.isRefreshing = false
                Toaster.makeText(requireContext(), getString(R.string.operation_freq), Toast.LENGTH_SHORT).show()
            }
        }

        binding.refresh.setColorSchemeColors(Color.parseColor("#3BCA8D"))
    }
}
