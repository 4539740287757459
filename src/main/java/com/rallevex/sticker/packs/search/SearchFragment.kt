/*
 * Shows sticker-pack search results in a list, switching between a progress bar, the list and an
 * empty-state panel as loading goes on. Tapping a pack opens StickerPackageDetailActivity with
 * that pack under the extra "pack". When a banner is chosen, it is placed at the top of the root
 * layout and the list is pinned below it. onViewCreated wires the list controller's callbacks and
 * registers a "search" result listener. The suppressRecycler flag keeps the list hidden after
 * loading ends.
 */
package com.rallevex.sticker.packs.search

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.viewModels
import app.sticker.databinding.StickerListLoadingBinding
import app.sticker.packs.ui.FooterLoadStateAdapter
import app.sticker.packs.ui.HeaderOffsetAdapter
import app.sticker.packs.ui.StickerListController
import app.packs.search.SearchFragmentBase
import app.packs.search.SearchResultListener
import com.rallevex.sticker.R
import com.rallevex.sticker.detail.StickerPackageDetailActivity
import kotlinx.coroutines.Job

class SearchFragment : SearchFragmentBase() {
    override fun getLayoutId() = R.layout.fragment_search
    override fun isBannerEnabled() = true

    private val lazyBinding = lazyBinding<StickerListLoadingBinding>()

    val binding get() = lazyBinding.value as StickerListLoadingBinding

    override fun onBannerSelected(banner: View) {
        Log.d("sample-ad","insert banner ${this::class.java.name}")
        super.onBannerSelected(banner)
        val constraintSet = ConstraintSet()
        // The banner must be added before clone(), because clone copies only the constraints of
        // views already in the layout; otherwise the new constraints would not cover the banner.
        binding.rootLayout.addView(banner)
        constraintSet.clone(binding.rootLayout)
        constraintSet.connect(banner.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
        constraintSet.connect(banner.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
        constraintSet.connect(banner.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
        // The list's top moves from wherever it was to the banner's bottom, so the list starts
        // under the banner instead of behind it.
        constraintSet.connect(binding.recyclerView.id, ConstraintSet.TOP, banner.id, ConstraintSet.BOTTOM)
        constraintSet.applyTo(binding.rootLayout)
    }

    val viewModel: SearchViewModel by viewModels()
    /**
     * Only read by the load-finished callback: while true, finishing a load hides the progress bar
     * but leaves the list hidden.
     */
    var suppressRecycler = false
    // The running search; a new search cancels it, so its pager's cached stream ends with it.
    var searchJob: Job? = null
    companion object {
        const val STATE_IDLE = 0

        // Hides the list and the progress bar and shows the empty-state views.
        fun showEmpty(fragment: SearchFragment) {
            fragment.binding.apply {
                progressBar.visibility = View.GONE
                recyclerView.visibility = View.GONE
                emptyView.findViewById<View>(R.id.auth_prompt).visibility = View.VISIBLE
                emptyView.findViewById<View>(R.id.authBtn).visibility =
                    View.VISIBLE
            }
        }
    }

    /**
     * The click callback gets the tapped pack as `it` and passes it to the detail screen.
     */
    val adapter: StickerListController = StickerListController(HeaderOffsetAdapter(), FooterLoadStateAdapter(), {
        startActivity(Intent(requireContext(), StickerPackageDetailActivity::class.java).apply {
            putExtra("pack", it)
        })
    }

    )
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val recyclerView = binding.recyclerView
        // The first callback hides the list behind the progress bar. The second hides the progress
        // bar and shows the list unless suppressed. When isSubmitted is true, it then calls
        // showEmpty, which sets the list back to GONE, so the empty state wins. The third callback
        // always shows the empty state.
        adapter.setupRecyclerView(
            recyclerView,
            {
                binding.progressBar.visibility = View.VISIBLE
                binding.recyclerView.visibility = View.GONE
            },
            { isSubmitted ->
                binding.progressBar.visibility = View.GONE
                if (!suppressRecycler) {
                    binding.recyclerView.visibility = View.VISIBLE
                }
                if (isSubmitted) showEmpty(this)
            },
            { showEmpty(this) })
        // The listener is tied to viewLifecycleOwner, so it is dropped when this view is
        // destroyed. With no parent fragment, the safe call registers nothing.
        parentFragment?.parentFragmentManager?.setFragmentResultListener(
            "search",
            viewLifecycleOwner,
            SearchResultListener(this)
        )
        // The empty panel's prompt text is replaced with the publish hint on every view creation.
        binding.emptyView.findViewById<TextView>(R.id.auth_prompt).setText(R.string.publish_hint)
    }
}
