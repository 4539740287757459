/*
 * Paging adapter for recommend rows. A caller-supplied block fills one RecommendCallbacks object
 * at construction, and every view holder receives that same object. DiffUtil matches rows by tag
 * and compares contents with equals.
 */
package app.recommend

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.recommend.adapter.RecommendViewHolder
import com.rallevex.sticker.R
import com.rallevex.sticker.model.RecommendModel

class RecommendAdapter(
    initializer: RecommendCallbacks.() -> Unit
) : PagingDataAdapter<RecommendModel, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    /**
     * There is one instance per adapter, and it is shared with every holder, so a hook assigned
     * here is seen by all rows.
     */
    private val callbacks = RecommendCallbacks()

    init {
        // The initializer runs once, before any holder exists, so the holders find their hooks
        // already set.
        callbacks.apply(initializer)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // PagingDataAdapter returns null for placeholder positions, and those rows are left
        // unbound.
        val recommend = getItem(position) ?: return
        itemCount
        (holder as RecommendViewHolder).bindData(recommend, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val layoutInflater = LayoutInflater.from(parent.context)
        // attachToRoot is false because RecyclerView attaches the item view itself.
        val view = layoutInflater.inflate(
            R.layout.item_recommend,
            parent,
            false
        )

        return RecommendViewHolder(view,callbacks)
    }

    private class RecommendDiffCallback : DiffUtil.ItemCallback<RecommendModel>() {
        override fun areContentsTheSame(oldItem: RecommendModel, newItem: RecommendModel): Boolean {
            return oldItem == newItem
        }

        /**
         * Two rows count as the same item when their tags are equal, even if other fields have
         * changed. areContentsTheSame then decides whether that item needs a rebind.
         */
        override fun areItemsTheSame(oldItem: RecommendModel, newItem: RecommendModel): Boolean {
            return oldItem.tag == newItem.tag
        }
    }

    companion object {
        /**
         * A single stateless comparer is shared by every adapter instance.
         */
        private val DIFF_CALLBACK = RecommendDiffCallback()
    }
}
