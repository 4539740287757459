/*
 * Shows the current user's published sticker packs as a paged list and opens a pack's detail
 * screen on tap. Once the view exists, the controller is attached, the tab observer is registered,
 * and server pages are streamed into the controller.
 */
package app.my.publish

import android.app.Application
import app.sticker.util.getCountry
import app.sticker.util.getUserId
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import androidx.recyclerview.widget.RecyclerView
import app.sticker.artist.ArtistPackPagingSource
import app.sticker.inset.BaseFragment
import app.sticker.packs.ui.FooterLoadStateAdapter
import app.sticker.packs.ui.HeaderOffsetAdapter
import app.sticker.packs.ui.StickerListController
import com.rallevex.sticker.R
import com.rallevex.sticker.detail.StickerPackageDetailActivity
import com.rallevex.sticker.my.MyFragment
import com.rallevex.sticker.my.MyViewModel
import com.rallevex.sticker.my.published.MinePublishViewModel
import kotlinx.coroutines.flow.collectLatest

class MinePublishedFragment : BaseFragment() {
    companion object {
        const val DEFAULT_INDEX = 0
    }

    private val publishViewModel: MinePublishViewModel by activityViewModels()
    private val myViewModel: MyViewModel by activityViewModels()
    /**
     * The tapped pack is handed to the detail activity under the "pack" extra.
     */
    val adapter = StickerListController(
            HeaderOffsetAdapter(errorLayoutId = 2131493007),
            FooterLoadStateAdapter()
    ) { packModel ->
        val intent = Intent(requireContext(), StickerPackageDetailActivity::class.java)
        intent.putExtra("pack", packModel)
        startActivity(intent)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerView)
        adapter.setupRecyclerView(recyclerView)
        // The tab observer is registered only when this fragment sits inside MyFragment, and it is
        // bound to the view lifecycle so it stops with the view.
        if(parentFragment is MyFragment)
            myViewModel.selectedTab.observe(viewLifecycleOwner,
                    MinePublishCountObserver(this))

        // launchWhenStarted suspends collection whenever the view lifecycle is below STARTED.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            val viewModel = publishViewModel
            // Published packs are loaded from the server, 20 per page
            val flow = Pager(PagingConfig(pageSize = 20, initialLoadSize = 20)) {
                // This lambda runs again on every invalidation, so each refresh gets a new paging
                // source with the current country and the lower-cased user id.
                val api = viewModel.api
                val country = getCountry(viewModel.getApplication<Application>())
                val uuid = getUserId(viewModel.getApplication<Application>()).lowercase()
                ArtistPackPagingSource(api, uuid, country)
            }.flow.cachedIn(viewLifecycleOwner.lifecycleScope)
            // collectLatest abandons a previous PagingData that is still being submitted as soon
            // as a newer one arrives.
            flow.collectLatest {
                adapter.submitData(it)
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.mine_published_fragment
    }
}
