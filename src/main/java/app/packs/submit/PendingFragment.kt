/*
 * Screen that shows sticker packs from a paging adapter and lets the user check and submit them.
 * Checking packs fills selectedPacks and slides a bottom bar in or out. The bar's button starts
 * the submit flow, which works through this fragment's view model and selectedPacks. Load states
 * switch between a spinner, the list and an overlay that carries two tappable legal links.
 */
package app.packs.submit

import android.animation.ObjectAnimator
import android.app.Activity
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.LinearLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.pack.adapter.StickerPackAdapter
import com.rallevex.sticker.R
import app.sticker.databinding.RecyclerBinding2
import app.sticker.dialog.LoadingDialogFragment
import app.sticker.inset.BaseFragment
import app.sticker.packs.ui.FooterLoadStateAdapter
import com.rallevex.sticker.model.StickerPackDetail
import com.rallevex.sticker.packs.submit.PendingViewModel
import ui.list.EventObserver
import androidx.paging.LoadState

class PendingFragment : BaseFragment() {

    val viewModel: PendingViewModel by activityViewModels()

    private val binding by lazyBinding<RecyclerBinding2>()

    /**
     * Slides the bar to translationY 0 only when the count goes from 0 to 1, and hides it only
     * when the count drops to 0; counts of 2 or more leave it in place.
     */
    internal val adapter =
        StickerPackAdapter(callback = { stickerPackDetail, _, check ->
            if (check) {
                selectedPacks.add(stickerPackDetail)
            } else {
                selectedPacks.remove(stickerPackDetail)
            }

            if (selectedPacks.size == 1) {
                with(ObjectAnimator.ofFloat(bottomLayout, View.TRANSLATION_Y,
                    bottomLayout.translationY, 0f
                )) {
                    duration = 300L
                    start()
                }
            } else if (selectedPacks.isEmpty()) {
                hideBottomBar()
            }

        })

    private val stateHelper = FooterLoadStateAdapter()

    /**
     * Set on every Loading refresh and never cleared here, so any later NotLoading with zero items
     * counts as empty.
     */
    private var hasFailed = false
    /**
     * Registered at construction, since the Activity Result API requires registration before the
     * fragment starts; a RESULT_OK closes the host activity.
     */
    internal var resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                requireActivity().finish()
            }
        }

    /**
     * Shifts the bar 400 px from its current offset, not to a fixed position: from 0 it ends at
     * 400.
     */
    internal fun hideBottomBar() {
        with(ObjectAnimator.ofFloat(
            bottomLayout, View.TRANSLATION_Y, bottomLayout.translationY,
            bottomLayout.translationY + 400
        )) {
            duration = 300L
            start()
        }
    }

    private fun showEmptyState() {
        binding.progress.visibility = View.GONE
        binding.recycler.visibility = View.GONE
        binding.overlay.visibility = View.VISIBLE
    }

    override fun getLayoutId(): Int = R.layout.fragment_pending

    internal var progressDialog: LoadingDialogFragment? = null

    /**
     * submitPacks removes each pack the view model emits back, and whatever remains triggers the
     * retry toast.
     */
    internal val selectedPacks = mutableListOf<StickerPackDetail>()
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding.recycler) {
            adapter = this@PendingFragment.adapter
        }

        // On NotLoading, if a load has run and there are no items, the overlay is shown and footer
        // auto-load is stopped; otherwise auto-load is turned back on.
        this@PendingFragment.adapter.addLoadStateListener { loadState ->
            when (loadState.refresh) {
                is LoadState.NotLoading -> {
                    binding.progress.visibility = View.GONE
                    binding.recycler.visibility = View.VISIBLE
                    if (hasFailed && this@PendingFragment.adapter.itemCount == DEFAULT_INDEX) {
                        stateHelper.disableAutoLoad()
                        showEmptyState()
                    } else {
                        stateHelper.enableAutoLoad()
                    }
                }
                is LoadState.Loading -> {
                    hasFailed = true
                    binding.progress.visibility = View.VISIBLE
                    binding.recycler.visibility = View.GONE
                }
                is LoadState.Error -> {
                    showEmptyState()
                }
            }
        }
        // The block is suspended while the view lifecycle is below STARTED and is cancelled when
        // the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted { SubscribeUiCoroutine(this@PendingFragment)() }

        viewModel.stateLiveData.observe(viewLifecycleOwner, EventObserver(PendingFragmentClickHandler(this@PendingFragment)))

        val userState = getString(R.string.pending_pack_review_field_1) + "\n\n"
        val privacyLink = getString(R.string.privacy_policy)
        val agreementLink = getString(R.string.user_agreement)
        // The span offsets below depend on the three-space separators: with userState 20 chars and
        // agreementLink 14, the agreement span covers 23..37 and the privacy span starts at 40.
        val linksText = userState + "   " + agreementLink + "   " + privacyLink

        val ss = SpannableStringBuilder(linksText).apply {
            setSpan(
                UserAgreementSpan(this@PendingFragment),
                userState.length + 3, (userState.length + 3) + agreementLink.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            setSpan(
                PrivacyPolicySpan(this@PendingFragment),
                ((userState.length + 3) + agreementLink.length + 3), ((userState.length + 3) + agreementLink.length + 3) + privacyLink.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        with(binding.emptyText) {
            text = ss
            // Without LinkMovementMethod the ClickableSpans are drawn but never receive taps.
            movementMethod = LinkMovementMethod()
        }

        with(binding.button) {
            setOnClickListener(SubmitClickListener(this@PendingFragment))
        }

        with(binding.overlay) {
            findViewById<View>(R.id.review).setOnClickListener(ReviewClickListener(this@PendingFragment))
        }

    }

    /**
     * Looked up through requireView on each use, so it is the current view's bar; only used while
     * the view exists.
     */
    private val bottomLayout: LinearLayout get() =
        requireView().findViewById(R.id.bottom_layout)

    companion object {
        const val DEFAULT_INDEX = 0
    }

}
