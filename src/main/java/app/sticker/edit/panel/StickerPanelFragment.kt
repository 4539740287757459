/*
 * Hosts the sticker panel. The two buttons get listener objects, and a state event stream either
 * toggles the progress bar or shows a network error toast. Category updates go to
 * StickerListObserver, and results posted on the "emoji" key by child fragments go to
 * StickerResultListener. Back press posts action 0 on the "sticker" key before calling showPanel.
 */
package app.sticker.edit.panel

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import com.rallevex.sticker.R
import app.sticker.databinding.TabsBinding
import app.sticker.dialog.ToastHelper
import com.rallevex.sticker.edit.panel.StickerPanelViewModel
import ui.list.EventObserver

class StickerPanelFragment : HiltBaseFragment<TabsBinding>() {

    val viewModel by viewModels<StickerPanelViewModel>()

    override fun onBackPressed() {
        // Action 0 is sent on the "sticker" key before showPanel runs, the same value the previous
        // button sends.
        setFragmentResult(
            "sticker",
            bundleOf("action" to 0)
        )
        showPanel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.prevButton.setOnClickListener(StickerCloseListener(this))
        binding.nextButton.setOnClickListener(StickerAddListener(this))
        // State codes other than 17 and 37 are ignored.
        viewModel.stateLiveData.observe(viewLifecycleOwner, EventObserver { state ->
            when (state) {
                // loading failed
                17 -> {
                    binding.progressBar.visibility = View.GONE
                    ToastHelper.makeToast(
                        requireContext(),
                        getString(R.string.network_error), Toast.LENGTH_SHORT
                    ).show()
                }
                // loading started
                37 -> {
                    binding.progressBar.visibility = View.VISIBLE
                }
            }
        })
        viewModel.categories.observe(viewLifecycleOwner, StickerListObserver(this))
        // The listener is registered on the child manager, so only results from child fragments
        // reach it. With this fragment as lifecycle owner, it is dropped when the fragment is
        // destroyed.
        childFragmentManager.setFragmentResultListener(
            "emoji",
            this,
            StickerResultListener(this)
        )
    }

    override fun getLayoutId(): Int {
        return R.layout.panel_stickers
    }
}
