/*
 * Full-width item above the list, shown only while the list is empty, holding either a loading
 * view or an error/empty view shifted vertically by scrollOffset.
 */
package app.sticker.packs.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import com.rallevex.sticker.R
import ui.list.BindingViewHolder

class HeaderOffsetAdapter(private val loadingLayoutId: Int = R.layout.item_loading_state, private val errorLayoutId: Int = R.layout.item_error_state): LoadStateAdapter<BindingViewHolder<*>>() {

    var listItemCount = 0
    var emptyFooterShown = false

    var scrollOffset = 0f

    override fun displayLoadStateAsItem(loadState: LoadState): Boolean {
        // Both fields are written by LoadStateHandler; NotLoading shows the item only when
        // emptyFooterShown says paging ended with no items.
        return listItemCount == 0 && (super.displayLoadStateAsItem(loadState) ||
                loadState is LoadState.NotLoading && emptyFooterShown)
    }

    override fun getStateViewType(loadState: LoadState): Int {
        // Error and NotLoading share type 1 and so the error layout.
        return if (loadState is LoadState.Loading) 0 else 1
    }

    override fun onBindViewHolder(holder: BindingViewHolder<*>, loadState: LoadState) {
        // A negative y moves the content down; 120.7f truncates to 120 pixels.
        holder.itemView.scrollTo(0, -scrollOffset.toInt())
    }

    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState): BindingViewHolder<*> {
        val layoutId = if (loadState is LoadState.Loading) loadingLayoutId else errorLayoutId
        return OffsetViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(layoutId, parent, false)
        )
    }
}
