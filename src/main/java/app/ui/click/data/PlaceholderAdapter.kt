package app.ui.click.data

import android.view.View
import com.rallevex.sticker.R
import app.sticker.ui.LabelHeaderAdapter
import ui.list.BindingViewHolder

class PlaceholderAdapter(visible: Boolean = true) :
    LabelHeaderAdapter(visible, 0, 0) {
    override fun getItemLayout(position: Int) = R.layout.placeholder_item

    override fun createViewHolder(viewType: Int, view: View): BindingViewHolder<Int> {
        // The placeholder layout needs no data.
        return object : BindingViewHolder<Int>(view) {
            override fun bind(data: Int, position: Int, count: Int) {}
        }
    }

    override fun onBindViewHolder(holder: BindingViewHolder<Int>, position: Int) {
        // Count is 1 when visible and 0 when hidden (the item count); the data value is ignored
        // because bind does nothing.
        holder.bind(0, position, itemCount)
    }
}
