/*
 * Binds one page of sticker packs into a nested RecyclerView: each bind builds a fresh
 * StickerPackAdapter holding the click callback, submits the page's list, then attaches the
 * adapter.
 */
package app.recommend.adapter

import android.view.View
import androidx.databinding.DataBindingUtil
import app.sticker.databinding.ListBinding
import com.rallevex.sticker.model.StickerPackageModel
import ui.list.BindingViewHolder

class PackListViewHolder(
    view: View,
    private val callback: (StickerPackageModel) -> Unit
) : BindingViewHolder<List<StickerPackageModel>>(view) {
    /**
     * Resolved on first bind; if the item view does not bind as a ListBinding, it fails with the
     * message below.
     */
    private val binding by lazy {
        requireNotNull(DataBindingUtil.bind<ListBinding>(itemView)) { "cannot find the matched layout." }
    }
    override fun bind(data: List<StickerPackageModel>, position: Int, type: Int) {
        val packGroup = data as List<StickerPackageModel>
        val recyclerView = binding.recyclerView
        val adapter = StickerPackAdapter(callback)
        adapter.submitList(packGroup, null) // 直接提交数据
        recyclerView.adapter = adapter
    }
}
