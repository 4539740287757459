/*
 * Shows a list of wrapped strings: every row inflates R.layout.item_update_text and is bound by a
 * KeywordViewHolder, whatever the view type.
 */
package app.sticker.adapter.keyword

import android.view.View
import com.rallevex.sticker.R
import ui.list.BindingViewHolder
import ui.list.Wrapper
import ui.list.base.BaseWrapperAdapter

class KeywordAdapter : BaseWrapperAdapter<String>() {
    override fun getItemLayout(viewType: Int): Int {
        return R.layout.item_update_text
    }

    override fun createViewHolder(viewType: Int, view: View): BindingViewHolder<Wrapper<String>> {
        return KeywordViewHolder(view)
    }
}
