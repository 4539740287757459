/*
 * Shows each string in the list as an item_emoji row bound by EmojiViewHolder, and passes a tapped
 * row's string to onEmojiClick.
 */
package app.sticker.edit.panel

import android.view.View
import com.rallevex.sticker.R
import ui.list.BindingViewHolder
import ui.list.Wrapper
import ui.list.base.BaseWrapperAdapter

class EmojiAdapter(val onEmojiClick: (String) -> Unit) : BaseWrapperAdapter<String>() {
    override fun getItemLayout(viewType: Int): Int {
        return R.layout.item_emoji
    }

    override fun createViewHolder(viewType: Int, view: View): BindingViewHolder<Wrapper<String>> {
        return EmojiViewHolder(view)
    }

    override fun onBindViewHolder(holder: BindingViewHolder<Wrapper<String>>, position: Int) {
        super.onBindViewHolder(holder, position)
        // The position is captured at bind time, and getItem reads whatever item is at that index
        // when the click happens.
        holder.itemView.setOnClickListener { onEmojiClick(getItem(position).value) }
    }
}
