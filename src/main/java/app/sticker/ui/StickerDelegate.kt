/*
 * Shows wrapped StickerModel items, each row inflated from item_sticker and bound by
 * StickerViewHolder, with list handling left to BaseWrapperAdapter.
 */
package app.sticker.ui

import android.view.View
import app.sticker.adapter.sticker2.StickerViewHolder
import com.rallevex.sticker.R
import com.rallevex.sticker.model.StickerModel
import ui.list.BindingViewHolder
import ui.list.Wrapper
import ui.list.base.BaseWrapperAdapter

class StickerDelegate: BaseWrapperAdapter<StickerModel>() {

    override fun createViewHolder(position: Int, view: View): BindingViewHolder<Wrapper<StickerModel>> {
        return StickerViewHolder(view)
    }

    /**
     * Every position uses the same layout.
     */
    override fun getItemLayout(position: Int): Int {
        return R.layout.item_sticker
    }
}
