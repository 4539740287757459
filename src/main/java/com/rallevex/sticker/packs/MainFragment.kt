/*
 * Hosts the main screen's search bar and relays typed text to child fragments as fragment results
 * under the "search" key. Window insets move the empty view below the status bar, and a back press
 * finishes the host activity. Focus changes, cancel clicks and search-bar clicks go to separate
 * listener classes that receive this fragment. Results from activities started through
 * selectMyLauncher return to MainResultCallback.
 */
package com.rallevex.sticker.packs

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.SearchView
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.os.bundleOf
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import app.sticker.databinding.SearchLayoutBinding
import app.sticker.packs.ui.MainClickListener
import app.sticker.packs.ui.MainFocusListener
import app.sticker.packs.ui.MainResultCallback
import app.sticker.packs.ui.SubmitClickListener
import app.sticker.inset.BaseFragment
import com.rallevex.sticker.R
import app.sticker.util.getLanguage
import java.util.Locale

class MainFragment : BaseFragment() {

    companion object {
        /**
         * Action code sent for an empty query; a non-empty query is sent with action 1 plus the
         * word.
         */
        const val SEARCH_ACTION_NONE = 0
    }

    override fun getLayoutId(): Int = R.layout.fragment_main

    private val bindingDelegate = lazyBinding<SearchLayoutBinding>()
    val binding get() = bindingDelegate.value

    /**
     * Registered in a property initializer, so registration happens before the fragment is
     * created, as the Activity Result API requires.
     */
    val selectMyLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), MainResultCallback(this))

    /**
     * Enabled from the start, so while registered it takes every back press and finishes the
     * activity instead of using the default back handling.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            activity?.finish()
        }
    }

    override fun shouldHandleInsets() = true
    override fun onApplyInsets(insets: WindowInsetsCompat) {
        // Clones the current constraints so only the empty view's top link changes; a 24 px status
        // bar inset puts it 24 px below the parent's top.
        ConstraintSet().apply {
            clone(binding.container)
            connect(
                binding.emptyView.id,
                ConstraintSet.TOP,
                ConstraintSet.PARENT_ID,
                ConstraintSet.TOP,
                insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
            )
        }.applyTo(binding.container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.lifecycleOwner = this

        // Tied to viewLifecycleOwner, so the callback is removed when the view is destroyed and
        // does not pile up when the view is recreated.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressedCallback)
        binding.searchView.setOnQueryTextFocusChangeListener(
            MainFocusListener(this)
        )
        // The cancel button leaves search mode; the search-bar button opens the submit screen.
        binding.cancelButton.setOnClickListener(MainClickListener(this))
        binding.searchButton.setOnClickListener(SubmitClickListener(this))
        binding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                // Submitting only drops focus, because the search already runs on every text
                // change.
                binding.searchView.clearFocus()
                return true
            }

            // Empty text clears the search, otherwise the child fragment searches for the word
            override fun onQueryTextChange(newText: String?): Boolean {
                if (newText.isNullOrEmpty()) {
                    childFragmentManager.setFragmentResult("search", bundleOf("action" to SEARCH_ACTION_NONE))
                } else {
                    childFragmentManager.setFragmentResult("search", bundleOf("action" to 1, "word" to newText))
                }
                return true
            }
        })

        lifecycleScope.launchWhenCreated {
            // For English languages the search button text shrinks to 10, in sp since
            // setTextSize(float) uses scaled pixels.
            val lang = getLanguage(requireContext()).lowercase(Locale.getDefault())
            if (lang.startsWith("en")) {
                binding.searchButton.setTextSize(10f)
            }
        }

    }
}
