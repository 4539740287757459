/*
 * Hosts the main screen's toolbar search and an inner navigation container that switches between
 * the packs and search destinations. Focusing the search view hides the submit icon and navigates
 * to search, and ButtonClickListener either undoes that or opens SubmitActivity. An OK result from
 * that activity calls selectMy on MainActivity. Query text reaches child fragments as fragment
 * results under the key search.
 */
package com.rallevex.sticker.ui.packs

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.SearchView
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.os.bundleOf
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import app.sticker.common.databinding.FragmentMainBinding
import app.sticker.common.ui.fragment.BindingFragment
import app.tools.common.util.locale.AppUtils
import com.rallevex.sticker.R
import com.rallevex.sticker.ui.activity.main.MainActivity
import java.util.Locale

class MainFragment : BindingFragment() {

    override fun getLayoutId(): Int = R.layout.fragment_main

    override fun isSearchEnabled(): Boolean = true

    override fun onApplyWindowInsets(insets: WindowInsetsCompat) {
        // Keep the toolbar below the status bar
        val set = ConstraintSet()
        // Cloning the current constraints first means applyTo changes only the toolbar's top link,
        // whose margin is the status bar inset in pixels.
        set.clone(binding.layoutRoot)
        set.connect(
            binding.toolbar.id,
            ConstraintSet.TOP,
            ConstraintSet.PARENT_ID,
            ConstraintSet.TOP,
            insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
        )
        set.applyTo(binding.layoutRoot)
    }

    private val bindingDelegate = createBinding<FragmentMainBinding>()
    val binding: FragmentMainBinding by bindingDelegate

    /**
     * This is registered as a field initializer because activity result launchers must be
     * registered before the fragment is created. The cast fails if the host is not MainActivity.
     */
    val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                (requireActivity() as MainActivity).selectMy()
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.lifecycleOwner = this
        // Only gaining focus acts here, so losing focus leaves the search layout in place until
        // the close button is clicked.
        binding.searchView.setOnQueryTextFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                binding.ivSubmit.visibility = View.GONE
                binding.btnCloseSearch.visibility = View.VISIBLE
                binding.divide.visibility = View.VISIBLE
                binding.container.findNavController().navigate(R.id.searchFrag)
            }
        }
        binding.btnCloseSearch.setOnClickListener(
            ButtonClickListener(
                ButtonClickListener.SEARCH_CANCEL,
                this
            )
        )
        binding.ivSubmit.setOnClickListener(
            ButtonClickListener(
                ButtonClickListener.SEARCH,
                this
            )
        )
        binding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextChange(newText: String?): Boolean {
                if (newText!!.isEmpty()) {
                    // Listeners on the search key get action 0 for empty text, or action 1 with
                    // the word. Typing cat, for example, sends action 1 with word cat.
                    childFragmentManager.setFragmentResult(
                        "search",
                        bundleOf("action" to 0)
                    )
                } else {
                    childFragmentManager.setFragmentResult(
                        "search",
                        bundleOf("action" to 1, "word" to newText)
                    )
                }
                return true
            }

            override fun onQueryTextSubmit(query: String?): Boolean {
                // Submitting only clears focus, because each text change has already sent its
                // result. Returning true skips SearchView's default submit handling.
                binding.searchView.clearFocus()
                return true
            }

        })

        lifecycleScope.launchWhenStarted {
            // English labels are longer, so the close button gets a smaller text
            if (AppUtils.getLanguage(requireContext()).lowercase(Locale.getDefault()).startsWith("en")) {
                binding.btnCloseSearch.textSize = 10f
            }
        }
    }
}
