/*
 * Builds the sticker list: owns the paging adapter, chains it with the optional header and the
 * footer in a ConcatAdapter, and wires a LoadStateHandler to it. Grid layouts get a span lookup so
 * load-state items take a full row. The attached flag is shared with that handler.
 */
package app.sticker.packs.ui

import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.paging.PagingData
import com.rallevex.sticker.model.StickerPackageModel

class StickerListController(
        val headerAdapter: HeaderOffsetAdapter?,
        val footerAdapter: FooterLoadStateAdapter,
        private val onPackageClick: (StickerPackageModel) -> Unit) {

    /**
     * Set by LoadStateHandler on the first refresh Loading; gates the empty placeholder.
     */
    var attached = false

    val packAdapter = StickerPackAdapter(onPackageClick)

    fun setupRecyclerView(rv: RecyclerView,
                          onLoadingStart: (() -> Unit)? = null,
                          onLoadingChanged: ((showPlaceholder: Boolean) -> Unit)? = null,
                          onError: (() -> Unit)? = null) {
        packAdapter.addLoadStateListener(LoadStateHandler(this, onLoadingChanged, onLoadingStart, onError))
        rv.adapter = if (headerAdapter != null) {
            ConcatAdapter(headerAdapter, packAdapter, footerAdapter)
        } else {
            ConcatAdapter(packAdapter, footerAdapter)
        }
        // if the layout manager is GridLayoutManager, we must set the correct GridLayoutSpan
        if (rv.layoutManager is GridLayoutManager) {
            val gridLayoutManager = rv.layoutManager as GridLayoutManager
            gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    val spanCount = gridLayoutManager.spanCount
                    return when {
//                   if the layout manager is GridLayoutManager, we return "spanCount" to show progress/error view at center
                        headerAdapter != null && headerAdapter.itemCount == 1 && position == 0-> {
                            // header, top
                            spanCount
                        }
                        // Positions are global in the ConcatAdapter: with a header item, packs sit
                        // at 1..n, so with n = 10 the footer is at 11.
                        headerAdapter != null && headerAdapter.itemCount == 1 && position > packAdapter.itemCount -> {
                            // footer, bottom
                            spanCount
                        }
                        (headerAdapter == null || headerAdapter.itemCount == 0) && position >= packAdapter.itemCount -> {
                            // footer, bottom, without a header item
                            spanCount
                        }
                        else -> {
                            1
                        }
                    }
                }
            }
        }
    }

    fun setHeaderOffset(offset: Float) {
        headerAdapter?.apply {
            scrollOffset = offset
            // Rebinding is what applies the offset, via HeaderOffsetAdapter.onBindViewHolder; with
            // no header item nothing needs redrawing.
            if (itemCount > 0) {
                notifyDataSetChanged()
            }
        }
    }

    /**
     * A suspending paging call, so it must run in a coroutine; the LoadStateHandler reacts to the
     * load states it produces.
     */
    suspend fun submitData(data: PagingData<StickerPackageModel>) {
        packAdapter.submitData(data)
    }
}
