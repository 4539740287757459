/*
 * Load-state listener for StickerPackAdapter that syncs the header and footer adapters with
 * paging, hides the footer for short lists, and reports refresh progress through optional
 * callbacks.
 */
package app.sticker.packs.ui

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState

class LoadStateHandler(
    private val manager: StickerListController,
    private val onLoadingChanged: ((showPlaceholder: Boolean) -> Unit)? = null,
    private val onLoadingStart: (() -> Unit)? = null,
    private val onError: (() -> Unit)? = null): (CombinedLoadStates) -> Unit {
        override fun invoke(states: CombinedLoadStates) {
            val loadState: LoadState = states.refresh

            // update the header adapter if needed
            manager.headerAdapter?.let { header ->
                val showEmptyList = manager.packAdapter.itemCount == 0 && states.source.append.endOfPaginationReached
                val totalCount = manager.packAdapter.itemCount
                // Captured before the fields change, because the loadState setter judges old
                // visibility with the new counts and can miss a flip; the check below notifies
                // when visibility switched either way.
                val wasDisplayed = header.displayLoadStateAsItem(header.loadState)

                header.emptyFooterShown = showEmptyList
                header.listItemCount = totalCount
                val isVisible = header.displayLoadStateAsItem(states.refresh)

                header.loadState = states.refresh
                if (!wasDisplayed && isVisible || wasDisplayed && !isVisible) {
                    header.notifyDataSetChanged()
                }
            }


            // The footer follows append, while the header and callbacks follow refresh.
            manager.footerAdapter.loadState = states.append

            if (loadState is LoadState.NotLoading) {
                // The placeholder is requested only after a refresh has started once (attached)
                // and left no items.
                onLoadingChanged?.invoke(manager.attached && manager.packAdapter.itemCount == 0)

                // enable/disable auto load more depending on the item count
                if (manager.packAdapter.itemCount < 15) {
                    manager.footerAdapter.disableAutoLoad()
                } else {
                    manager.footerAdapter.enableAutoLoad()
                }
            } else if (loadState is LoadState.Loading) {
                manager.attached = true
                onLoadingStart?.invoke()
            } else if (loadState is LoadState.Error) {
                onError?.invoke()
            }
        }
    }
