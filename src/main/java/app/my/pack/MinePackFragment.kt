/*
 * Shows paged sticker packs from the activity-scoped MinePackViewModel in a RecyclerView, through
 * a StickerListController with header and load-state footer adapters. Once the view is started,
 * pagedPacks is collected and each PagingData is submitted to the controller. Tapping a pack opens
 * one of two detail activities. Only when the parent is MyFragment does it also observe
 * MyViewModel.selectedTab and refresh the pages once; that observer is removed again in
 * onDestroyView.
 */
package app.my.pack

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import app.sticker.packs.ui.FooterLoadStateAdapter
import app.sticker.packs.ui.HeaderOffsetAdapter
import app.sticker.packs.ui.StickerListController
import app.sticker.inset.BaseFragment
import com.rallevex.sticker.R
import com.rallevex.sticker.detail.StickerPackageDetailActivity
import com.rallevex.sticker.detail.customdetail.CustomStickerDetailActivity
import com.rallevex.sticker.my.MyFragment
import com.rallevex.sticker.my.MyViewModel
import com.rallevex.sticker.my.packs.MinePackViewModel
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first

class MinePackFragment : BaseFragment() {

    companion object {
        const val defaultFlag = 0
    }

    /**
     * Scoped to the activity, so this fragment shares one instance, and its paging flow, with the
     * activity's other fragments.
     */
    private val packViewModel by activityViewModels<MinePackViewModel>()

    private val myViewModel by activityViewModels<MyViewModel>()

    /**
     * The click lambda receives the tapped pack. Both branches put it under the "pack" extra, and
     * only its custom flag decides which detail activity starts.
     */
    val packAdapter = StickerListController(
        HeaderOffsetAdapter(errorLayoutId = R.layout.item_empty_header_offset),
        FooterLoadStateAdapter(),
    ) {
        if (!it.custom) {
            val intent = Intent(requireContext(), StickerPackageDetailActivity::class.java)
            intent.putExtra("pack", it)
            startActivity(intent)
        } else {
            val intent = Intent(requireContext(), CustomStickerDetailActivity::class.java)
            intent.putExtra("pack", it)
            startActivity(intent)
        }
    }

    override fun getLayoutId() = R.layout.fragment_pack_mine

    override fun onDestroyView() {
        super.onDestroyView()
        // Guarded like the matching observe call in onViewCreated, so both run only under MyFragment.
        if (parentFragment is MyFragment) {
            myViewModel.selectedTab.removeObservers(viewLifecycleOwner)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerView)
        packAdapter.run {
            setupRecyclerView(recyclerView)
            // subscribeUI runs while the fragment is at least started.
            viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                subscribeUI()
            }
        }

        if (parentFragment is MyFragment) {
            // Bound to viewLifecycleOwner, so the observer stops with the view even without the
            // explicit removal in onDestroyView.
            myViewModel.selectedTab.observe(viewLifecycleOwner, MinePackCountObserver(this))
            // The pages are shared with the login page's tabs, which may have loaded them before the login.
            viewLifecycleOwner.lifecycleScope.launchWhenStarted { packAdapter.packAdapter.loadStateFlow.first(); packAdapter.packAdapter.refresh() }
        }
    }

    /**
     * collectLatest cancels a pending submitData when a newer PagingData arrives, so the
     * controller ends on the latest one. The collection lasts until the view's lifecycle scope is
     * cancelled.
     */
    private suspend fun subscribeUI() {
        packViewModel.pagedPacks.collectLatest {
            packAdapter.submitData(it)
        }
    }
}
