/*
 * Binds a recommendation section. The model's packs are split into pages of six in a horizontal
 * ViewPager2, a spacing shared by all holders feeds the page transformer, and the more button gets
 * a click listener. Pack clicks go to callback.onPackClick, and the holder bound at position 1
 * also hosts the header view that callback.headerProvider returns.
 */
package app.recommend.adapter

import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.viewpager2.widget.ViewPager2
import app.recommend.RecommendCallbacks
import com.rallevex.sticker.R
import app.sticker.databinding.RecommendBinding
import app.sticker.util.getLanguage
import com.rallevex.sticker.model.RecommendModel
import ui.list.BindingViewHolder

class RecommendViewHolder(view: View, val callback: RecommendCallbacks) : BindingViewHolder<RecommendModel>(view) {
    private val binding by lazy {
        requireNotNull(DataBindingUtil.bind<RecommendBinding>(itemView)) { "cannot find the matched layout." }
    }
    override fun bind(data: RecommendModel, position: Int, type: Int) = bindData(data, position)

    fun bindData(data: RecommendModel, position: Int) {
        val mContext = itemView.context
        val countryCode = getLanguage(mContext).uppercase()
        if(countryCode == "RU"){
            binding.moreButton.setTextSize(10f)
        }
        binding.recommend = data
        val viewPager = binding.viewPager
        // For example, 14 packs give pages of 6, 6 and 2; an empty list gives no pages.
        val packList = data.packs.chunked(6) // 1个页面展示六个
        viewPager.adapter = PackPagerAdapter(packList) { model ->
            callback.onPackClick?.invoke(model)
        }

// 在代码中设置间距，只计算一次
        if(pageSpacing == 0) {
            val pageSpacingLeft = itemView.context.resources.getDimensionPixelSize(R.dimen.pager_spacing_left)
            val pageSpacingRight = itemView.context.resources.getDimensionPixelSize(R.dimen.pager_spacing_right)
            pageSpacing = pageSpacingLeft + pageSpacingRight
        }
        viewPager.setPageTransformer(PageSelectionListener(pageSpacing)) // 设置页面间距和滚动动画

        binding.moreButton.setOnClickListener(RecommendModelClickListener(this, data))
        viewPager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        viewPager.offscreenPageLimit = 1
        val container = binding.container
        // Recycled holders keep their old children, so clearing first keeps the header out of
        // every position except 1.
        container.removeAllViews()
        if(position == 1) {
            // 位置为1时，判断有没有headView，有的话就添加进去
            val header = callback.headerProvider?.invoke() as View?
            header?.let {
                (it.parent as ViewGroup?)?.removeView(it)
                container.addView(header)
            }
        }
    }

    companion object {
        /**
         * Shared by every holder; 0 means not yet read, so if both dimensions are 0 the lookup
         * repeats on every bind.
         */
        var pageSpacing = 0
    }
}
