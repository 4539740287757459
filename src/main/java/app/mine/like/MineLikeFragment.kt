/*
 * Shows the user's liked sticker packs in a paged RecyclerView and opens a detail screen when one
 * is tapped. Once the view exists, the list controller is attached to the recycler, then a
 * coroutine tied to the view lifecycle feeds each PagingData emission into it. When nested in
 * MyFragment, it also observes the shared selected tab.
 */
package app.mine.like

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.sticker.inset.BaseFragment
import app.sticker.packs.ui.FooterLoadStateAdapter
import app.sticker.packs.ui.HeaderOffsetAdapter
import app.sticker.packs.ui.StickerListController
import com.rallevex.sticker.R
import com.rallevex.sticker.detail.StickerPackageDetailActivity
import com.rallevex.sticker.model.StickerPackageModel
import com.rallevex.sticker.my.MyFragment
import com.rallevex.sticker.my.MyViewModel
import com.rallevex.sticker.my.like.MineLikeViewModel
import kotlinx.coroutines.flow.Flow
import androidx.paging.PagingData
import kotlinx.coroutines.flow.collectLatest

class MineLikeFragment : BaseFragment() {
    /**
     * Scoped to the host activity, so sibling fragments share this instance and its paged data.
     */
    private val likeViewModel: MineLikeViewModel by activityViewModels()
    private val myViewModel: MyViewModel by activityViewModels()
    /**
     * Created once per fragment instance, so it survives view recreation; each click passes the
     * tapped pack to the detail activity under the "pack" extra.
     */
    val  packAdapter = StickerListController(
        HeaderOffsetAdapter(
            errorLayoutId = R.layout.item_block
        ),
        FooterLoadStateAdapter(),
        onPackageClick = { pack: StickerPackageModel ->
            val intent = Intent(requireContext(), StickerPackageDetailActivity::class.java)
            intent.putExtra("pack", pack)
            startActivity(intent)
        }
    )

    override fun getLayoutId(): Int = R.layout.fragment_mine_like

    override fun onDestroyView() {
        super.onDestroyView()
        myViewModel.selectedTab.removeObservers(viewLifecycleOwner)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val rv = view.findViewById<RecyclerView>(R.id.rv_recommend)
        packAdapter.setupRecyclerView(rv)
        // The coroutine stops when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            // collectLatest cancels a still-running submitData when newer PagingData arrives, so
            // the list always moves to the latest generation.
            @Suppress("UNCHECKED_CAST")
            (likeViewModel.pagedLikes as Flow<PagingData<StickerPackageModel>>).collectLatest {
                packAdapter.submitData(it)
            }
        }
        // The tab observer is attached only when the parent is MyFragment.
        if (parentFragment is MyFragment) {
            myViewModel.selectedTab.observe(viewLifecycleOwner, MineLikeCountObserver(this))
        }
    }

    companion object {
        const val DEFAULT_FLAGS = 0
    }

}
