package app.recommend.adapter

import android.view.View
import app.sticker.R
import com.rallevex.sticker.model.StickerPackageModel
import ui.list.BindingViewHolder
import ui.list.DiffListAdapter

class StickerPackAdapter(val callback: (StickerPackageModel) -> Unit) : DiffListAdapter() {
    override fun createViewHolder(viewType: Int, view: View): BindingViewHolder = StickerPackViewHolder(view)
    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        // Set on every bind so a recycled itemView's listener gets this holder, not the one it
        // served before.
        holder.itemView.setOnClickListener(RecommendItemClickListener(this, holder))
    }

    override fun getItemLayout(viewType: Int): Int = R.layout.sticker_package
}
