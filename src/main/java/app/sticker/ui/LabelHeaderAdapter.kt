/*
 * A header adapter with at most one row: getItemCount is 1 only while visible. setVisible switches
 * that and refreshes the list, and each bind resets the row's offset and may replace its title
 * text with labelRes.
 */
package app.sticker.ui

import android.view.View
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import com.rallevex.sticker.R
import ui.list.BaseListAdapter
import ui.list.BindingViewHolder

open class LabelHeaderAdapter (
    private var visible: Boolean = false,
    @LayoutRes val viewType: Int = R.layout.item_header_more,
    @StringRes var labelRes: Int = -1
) : BaseListAdapter<Int>(emptyList()) {
    override fun createViewHolder(position: Int, view: View): BindingViewHolder<Int> = LabelHolder(view, this)

    override fun getItemLayout(position: Int) = viewType

    override fun onBindViewHolder(holder: BindingViewHolder<Int>, position: Int) {
        // The third argument passes visibility as 1 or 0, which LabelHolder ignores.
        holder.bind(0, position, if (visible) 1 else 0)
        // -1 keeps the layout's own title
        if (labelRes != -1) {
            holder.itemView.findViewById<TextView>(R.id.tv_title).setText(labelRes)
        }
    }

    fun setVisible(visible: Boolean) {
        // Returning on no change avoids a full refresh; when it does change, the single row
        // appears or vanishes.
        if (this.visible == visible) {
            return
        }
        this.visible = visible
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = if (visible) 1 else 0


    class LabelHolder(
        view: View,
        private val owner: LabelHeaderAdapter
    ) : BindingViewHolder<Int>(view) {
        override fun bind(data: Int, position: Int, viewType: Int) {
            itemView.translationY = 0f
        }

    }
}
