/*
 * Shows a list of strings, each in an item_link_sticker row bound by ImageViewHolder.
 */
package app.sticker.ui

import android.view.View
import app.sticker.adapter.sticker2.ImageViewHolder
import com.rallevex.sticker.R
import ui.list.BaseListAdapter
import ui.list.BindingViewHolder

class TagAdapter(datas: List<String>) : BaseListAdapter<String>(datas) {

    /**
     * tags is the same list object passed to the constructor.
     */
    val tags = datas

    override fun createViewHolder(position: Int, view: View): BindingViewHolder<String> {
        return ImageViewHolder(view)
    }

    override fun getItemLayout(position: Int): Int {
        return R.layout.item_link_sticker
    }
}
