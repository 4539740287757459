/*
 * Lists sticker packs through DiffListAdapter, inflating item_recommend_sticker_pack into a
 * StickerPackViewHolder.
 */
package app.recommend.adapter

import android.view.View
import com.rallevex.sticker.R
import com.rallevex.sticker.model.StickerPackageModel
import ui.list.BindingViewHolder
import ui.list.DiffListAdapter

class StickerPackAdapter(val callback: (StickerPackageModel) -> Unit) : DiffListAdapter<StickerPackageModel>() {
    override fun createViewHolder(viewType: Int, view: View): BindingViewHolder<StickerPackageModel> = StickerPackViewHolder(view)
    override fun onBindViewHolder(holder: BindingViewHolder<StickerPackageModel>, position: Int) {
        super.onBindViewHolder(holder, position)
        // Set on every bind, after the base binding, so it replaces the listener a recycled holder
        // kept from its previous item; the adapter and holder go to RecommendItemClickListener.
        holder.itemView.setOnClickListener(RecommendItemClickListener(this, holder))
    }

    override fun getItemLayout(viewType: Int): Int = R.layout.item_recommend_sticker_pack
}
