/*
 * Turns Diffable items into RecyclerView rows. ListAdapter diffs each submitted list through
 * ItemDiffCallback. Rows are inflated from the subclass's layout and passed to createViewHolder.
 */
package ui.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter

abstract class DiffListAdapter<T : Diffable> : ListAdapter<T, BindingViewHolder<T>>(ItemDiffCallback()) {

    abstract fun getItemLayout(viewType: Int): Int

    abstract fun createViewHolder(viewType: Int, view: View): BindingViewHolder<T>

    override fun onBindViewHolder(holder: BindingViewHolder<T>, position: Int) {
        val item = getItem(position)
        holder.bind(item, position, itemCount)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<T> {
        // attachToRoot is false because RecyclerView attaches the row itself; parent supplies only
        // layout params.
        val view = LayoutInflater.from(parent.context).inflate(getItemLayout(viewType), parent, false)
        return createViewHolder(viewType, view)
    }
}
