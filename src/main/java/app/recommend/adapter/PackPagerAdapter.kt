/*
 * Feeds a ViewPager2 whose pages are each a list of packs, inflating item_recommend_item for every
 * page into a PackListViewHolder that passes pack clicks on to callback.
 */
package app.recommend.adapter

import android.view.View
import com.rallevex.sticker.R
import com.rallevex.sticker.model.StickerPackageModel
import ui.list.BaseListAdapter
import ui.list.BindingViewHolder

class PackPagerAdapter(
    val packs: List<List<StickerPackageModel>>,
    private val callback: (StickerPackageModel) -> Unit
) : BaseListAdapter<List<StickerPackageModel>>(packs) {
    override fun createViewHolder(viewType: Int, view: View): BindingViewHolder<List<StickerPackageModel>> =
        PackListViewHolder(view, callback)

    override fun getItemLayout(viewType: Int): Int = R.layout.item_recommend_item
}
