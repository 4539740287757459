/*
 * Footer shown after the sticker packs: a spinner while more pages load and an end-of-list label
 * once paging ends. LoadStateHandler switches it off for short lists through disableAutoLoad and
 * enableAutoLoad.
 */
package app.sticker.packs.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import com.rallevex.sticker.R
import ui.list.BindingViewHolder

class FooterLoadStateAdapter: LoadStateAdapter<BindingViewHolder<*>>() {

    /**
     * While false the footer shows no item for any load state.
     */
    private var loadingEnabled = true

    override fun displayLoadStateAsItem(loadState: LoadState): Boolean {
        // Super returns true for Loading and Error; the extra case keeps the item once paging
        // ends, e.g. NotLoading with endOfPaginationReached true shows the end-of-list label.
        return loadingEnabled && (super.displayLoadStateAsItem(loadState) ||
                loadState is LoadState.NotLoading && loadState.endOfPaginationReached)
    }

    override fun onBindViewHolder(holder: BindingViewHolder<*>, loadState: LoadState) {
        if (loadState is LoadState.Loading) {
            holder.itemView.findViewById<View>(R.id.text_end_of_list)?.visibility = View.GONE
            holder.itemView.findViewById<View>(R.id.layoutProgress)?.visibility = View.VISIBLE
        } else if (loadState is LoadState.Error) {
            // errors are not shown in the footer
        } else if (loadState is LoadState.NotLoading && loadState.endOfPaginationReached) {
            holder.itemView.findViewById<View>(R.id.text_end_of_list)?.visibility = View.VISIBLE
            holder.itemView.findViewById<View>(R.id.layoutProgress)?.visibility = View.GONE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState): BindingViewHolder<*> {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_refresh_footer, parent, false)
        return PlaceholderViewHolder(itemView)
    }

    /**
     * The guard skips redundant refreshes. The notify is needed because this flag changes
     * visibility without a loadState change, which is all the base adapter reacts to.
     */
    fun disableAutoLoad() {
        if (!loadingEnabled) return
        loadingEnabled = false
        notifyDataSetChanged()
    }

    fun enableAutoLoad() {
        if (loadingEnabled) return
        loadingEnabled = true
        notifyDataSetChanged()
    }
}
