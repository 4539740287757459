/*
 * Base holder that adapters fill with an item, its position and count.
 */
package ui.list

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class BindingViewHolder<in T>(view: View) : RecyclerView.ViewHolder(view) {
    abstract fun bind(item: T, position: Int, itemCount: Int)
}
