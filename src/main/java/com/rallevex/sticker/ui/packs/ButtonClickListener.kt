/*
 * Handles clicks on MainFragment's two header controls and picks the behavior from the kind given
 * at construction. SEARCH_CANCEL resets the search UI and returns to the packs screen, and SEARCH
 * opens SubmitActivity through the fragment's result launcher.
 */
package com.rallevex.sticker.ui.packs

import android.content.Intent
import android.view.View
import androidx.navigation.findNavController
import com.rallevex.sticker.R
import com.rallevex.sticker.ui.packs.submit.SubmitActivity

class ButtonClickListener (
    private val kind: Int,
    private val fragment: MainFragment
) : View.OnClickListener {
    companion object {
        const val SEARCH_CANCEL = 0
        const val SEARCH = 1
    }

    override fun onClick(v: View?) {
        // Any kind other than these two throws when the view is clicked.
        when (kind) {
            // Undoes the visibility changes made when the search view gains focus, then navigates
            // the inner container back to packsFrag.
            SEARCH_CANCEL -> {
                fragment.binding.searchView.setQuery("", false)
                fragment.binding.searchView.clearFocus()
                fragment.binding.btnCloseSearch.visibility = View.GONE
                fragment.binding.ivSubmit.visibility = View.VISIBLE
                fragment.binding.divide.visibility = View.GONE
                fragment.binding.container.findNavController().navigate(R.id.packsFrag)
            }
            SEARCH -> {
                fragment.resultLauncher.launch(
                    Intent(
                        fragment.requireContext(), SubmitActivity::class.java
                    )
                )
            }
            else -> throw NullPointerException()
        }
    }
}
