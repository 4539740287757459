/*
 * Shows sticker pack search results in a list backed by PackListHelper, switching between progress
 * bar, list and empty-state views as loads start and finish. Searches arrive as fragment results
 * under "search" on the parent fragment's parentFragmentManager. Action 1 searches for the given
 * word through the view model's ApiService. Action 0 hides every view and sets searchEnded, so a
 * load that finishes later does not bring the list back. Tapping a pack opens
 * StickerPackageDetailActivity with the pack as an extra.
 */
package com.rallevex.sticker.ui.packs.search

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.rallevex.sticker.R
import com.rallevex.sticker.databinding.FragmentSearchBinding
import com.rallevex.sticker.model.StickerPackageModel
import com.rallevex.sticker.ui.activity.detail.StickerPackageDetailActivity
import com.rallevex.sticker.ui.packs.PackItemComparator
import com.rallevex.sticker.ui.packs.PackItemStyle
import com.rallevex.sticker.ui.packs.PackListHelper
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SearchFragment : BaseSearchFragment() {
    private val viewModel by viewModels<SearchViewModel>()
    private val binding: FragmentSearchBinding by lazyBinding()
    private val adapter = PackListHelper(PackItemStyle(), PackItemComparator()) { pack: StickerPackageModel ->
        val intent = Intent(requireContext(), StickerPackageDetailActivity::class.java)
        intent.putExtra("pack", pack)
        startActivity(intent)
    }

    /**
     * Used both when a finished load reports its flag as true and from the last setup callback.
     */
    private fun showEmptyState() {
        binding.progressbar.visibility = View.GONE
        binding.recycler.visibility = View.GONE
        binding.empty.findViewById<View>(R.id.tv_empty_tip).visibility = View.VISIBLE
        binding.empty.findViewById<View>(R.id.iv_empty_icon).visibility = View.VISIBLE
    }

    /**
     * Set by action 0 and cleared by action 1, so loads keep the list hidden until a new search.
     */
    private var searchEnded = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The first lambda shows the progress bar. The second hides it, shows the list unless
        // searchEnded is set, and switches to the empty state when its flag is true. The trailing
        // lambda switches to the empty state directly.
        adapter.setup(binding.recycler, {
            binding.progressbar.visibility = View.VISIBLE
            binding.recycler.visibility = View.GONE
        }, {
            binding.progressbar.visibility = View.GONE
            if (!searchEnded) binding.recycler.visibility = View.VISIBLE
            if (it) {
                showEmptyState()
            }
        }) {
            showEmptyState()
        }

        // Tied to viewLifecycleOwner, so the listener goes away with the view. With no parent
        // fragment, nothing is registered.
        parentFragment?.parentFragmentManager?.setFragmentResultListener(
            "search",
            viewLifecycleOwner
        ) { _, bundle ->

            // action 0 ends the search and hides everything, action 1 searches for "word"
            when (bundle.getInt("action")) {
                0 -> {
                    searchEnded = true
                    binding.progressbar.visibility = View.GONE
                    binding.recycler.visibility = View.GONE
                    binding.empty.findViewById<View>(R.id.tv_empty_tip)
                        .visibility = View.GONE
                    binding.empty.findViewById<View>(R.id.iv_empty_icon).visibility = View.GONE
                }
                1 -> {
                    searchEnded = false
                    // Action 1 requires "word"; a missing one throws. Values other than 0 and 1
                    // are ignored.
                    search(bundle.getString("word")!!)
                }
            }

        }


        binding.empty.findViewById<TextView>(R.id.tv_empty_tip).setText(R.string.search_tip0)

    }

    private fun search(word: String) {
        // The search waits until the fragment is at least STARTED.
        lifecycleScope.launchWhenStarted {
            adapter.search(viewModel.api, word)
        }
    }

    override val layoutId: Int
        get() = R.layout.fragment_search
}
