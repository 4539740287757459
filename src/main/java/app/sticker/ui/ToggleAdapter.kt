/*
 * A single-row adapter whose row exists only while visible is true. setVisible inserts or removes
 * that row at index 0, and each bind gives the row a ToggleClickListener built with this adapter.
 */
package app.sticker.ui

import android.view.View
import androidx.annotation.LayoutRes
import ui.list.BaseListAdapter
import ui.list.BindingViewHolder

class ToggleAdapter (
    private var visible: Boolean = true,
    @LayoutRes val viewType: Int,
    val callback: () -> Unit
) : BaseListAdapter<Unit>(emptyList()) {
    override fun createViewHolder(position: Int, view: View) = ToggleHolder(view, this)

    override fun getItemLayout(position: Int) = viewType

    override fun onBindViewHolder(holder: BindingViewHolder<Unit>, position: Int) {
        holder.bind(Unit, position, if (visible) 1 else 0)
    }

    fun setVisible(visible: Boolean) {
        // visible is set before notifying so that getItemCount already matches when RecyclerView
        // handles the insert or remove; the guard stops a second insert or remove of the same row.
        if (this.visible != visible) {
            this.visible = visible
            if (visible) {
                notifyItemInserted(0)
            } else {
                notifyItemRemoved(0)
            }
        }
    }

    override fun getItemCount(): Int = if (visible) 1 else 0


    class ToggleHolder(
        view: View,
        private val owner: ToggleAdapter
    ) : BindingViewHolder<Unit>(view) {
        override fun bind(data: Unit, position: Int, viewType: Int) {
            itemView.setOnClickListener(ToggleClickListener(owner))
        }
    }
}
