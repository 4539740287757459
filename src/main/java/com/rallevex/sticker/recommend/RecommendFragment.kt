/*
 * Shows the recommendation screen as one scrolling list that stacks a placeholder header, a banner
 * strip, paged recommendation items and a "no more" footer. Paged data comes from the shared view
 * model's pager and is pushed into the recommend adapter, whose load-state listener drives both
 * the pull-to-refresh spinner and the footer. Banner and update-info LiveData from the same view
 * model feed separate observers. Banner ad views arrive through the base fragment's callbacks and
 * are kept in a field that the list can rebind against.
 */
package com.rallevex.sticker.recommend

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.ConcatAdapter
import app.sticker.ui.LabelHeaderAdapter
import app.ui.click.data.BannerAdapter
import app.ui.click.data.PlaceholderAdapter
import app.sticker.databinding.BaseRecommendBinding
import app.recommend.BannerObserver
import app.recommend.PackClickHandler
import app.recommend.RecommendAdapter
import app.recommend.RecommendAdapterProvider
import app.recommend.RecommendRefreshListener
import app.recommend.RecommendTagClickHandler
import app.recommend.ShowUpdateDialog
import app.sticker.dialog.ToastHelper
import app.sticker.inset.BaseFragment
import ui.list.EventObserver
import com.rallevex.sticker.R
import com.rallevex.sticker.model.AdParameter
import com.rallevex.sticker.ui.activity.policy.PrivacyPolicyActivity
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class RecommendFragment : BaseFragment() {
    /**
     * Scoped to the hosting activity, so every fragment in that activity reads the same instance
     * and its cached pages.
     */
    val viewModel by activityViewModels<RecommendViewModel>()
    lateinit var recommendAdapter: RecommendAdapter
    lateinit var bannerAdapter: BannerAdapter
    var bannerView: View? = null

    override fun onBannerSelected(banner: View) {
        Log.d("acme-ad", "insert banner ${RecommendFragment::class.java.name}")
        this.bannerView = banner
        // The view is stored before the notify, so a rebind of the row at index 1 of the recommend
        // adapter can pick it up.
        recommendAdapter.notifyItemChanged(1)
    }

    override fun onBannerClicked(banner: View) {
        bannerView = null
    }

    override fun isBannerEnabled(): Boolean = AdParameter.isCsjAd()

    override fun getLayoutId() = R.layout.fragment_recommend
    val binding by lazyBinding<BaseRecommendBinding>()
    /**
     * Held as Lazy and first created by the value read in onViewCreated.
     */
    val headerAdapter = lazy { PlaceholderAdapter() }
    private val footerAdapter = lazy { LabelHeaderAdapter(viewType = R.layout.item_remove_ad_header, labelRes = R.string.label_no_more) }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        recommendAdapter  = RecommendAdapter {
            seeMore(RecommendTagClickHandler(this@RecommendFragment))
            detail(PackClickHandler(this@RecommendFragment))
            bannerAd(RecommendAdapterProvider(this@RecommendFragment))
        }

        // TextUtils.isEmpty is true for both null and "", so banners without a link do nothing on
        // tap.
        bannerAdapter = BannerAdapter { banner ->
            if (!TextUtils.isEmpty(banner.contentUrl)) {
                val intent = Intent(requireContext(), PrivacyPolicyActivity::class.java)
                intent.putExtra("url", banner.contentUrl)
                startActivity(intent)
            }
        }
        // Order sets on-screen order; positions inside recommendAdapter stay local to it, which is
        // why index 1 above refers to its own items.
        binding.recyclerView.adapter = ConcatAdapter(headerAdapter.value, bannerAdapter, recommendAdapter, footerAdapter.value)
        recommendAdapter.addLoadStateListener { states ->
            if (states.refresh is LoadState.Error) {
                binding.refreshLayout.isRefreshing = false
                // The footer is forced visible only on an empty failed load; a failed refresh over
                // existing items keeps the current footer state.
                if (recommendAdapter.itemCount == 0) {
                    footerAdapter.value.setVisible(true)
                }
                ToastHelper.makeToast(requireContext(), getString(R.string.network_error), Toast.LENGTH_SHORT).show()
            }
            // All pages loaded: stop refreshing and show the footer only when the list is empty
            val isLoadAllRecommendData = (states.append as? LoadState.NotLoading)?.endOfPaginationReached == true
                    && states.refresh is LoadState.NotLoading
            if (isLoadAllRecommendData) {
                binding.refreshLayout.isRefreshing = false
                // For example, a finished load with 0 items shows the footer, and 25 items hide
                // it.
                footerAdapter.value.setVisible(recommendAdapter.itemCount == 0)
            }
        }
        // Turned on before the first load; the listener above clears it on an error or once every
        // page has been loaded.
        binding.refreshLayout.isRefreshing = true
        viewLifecycleOwner.lifecycleScope.launch {
            // Reading value builds the pager on first access; collectLatest cancels the previous
            // submitData when new paging data arrives, and collection stops with the view's
            // lifecycle.
            viewModel.pagedBanners.value.collectLatest { recommendAdapter.submitData(it) }
        }

        // Both observers are bound to the view lifecycle, so they are dropped when the view is
        // destroyed.
        viewModel.banners.observe(viewLifecycleOwner, BannerObserver(this))
        viewModel.newVersionInfo.observe(viewLifecycleOwner, EventObserver(ShowUpdateDialog(this)))
        binding.refreshLayout.setOnRefreshListener(RecommendRefreshListener(this))
        binding.refreshLayout.setColorSchemeColors(Color.parseColor("#3BCA8D"))
    }
}
