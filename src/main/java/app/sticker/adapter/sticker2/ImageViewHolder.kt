/*
 * Shows one image, given as a string, in the icon view of a row's data binding, loading it with
 * Glide.
 */
package app.sticker.adapter.sticker2

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.sticker.databinding.ImageOverlayBinding
import com.bumptech.glide.Glide
import ui.list.BindingViewHolder

class ImageViewHolder(view: View) : BindingViewHolder<String>(view) {
    /**
     * Bound once, on first access; throws if the row layout has no data binding.
     */
    private val binding by lazy {
        DataBindingUtil.bind<ViewDataBinding>(itemView)
            ?: throw IllegalArgumentException("cannot find the matched layout.")
    }

    override fun bind(data: String, position: Int, sub: Int) {
        val imgUrl = data
        val binding = binding as ImageOverlayBinding
        // Glide.with(itemView) ties the request to the view's lifecycle; loading is asynchronous,
        // so the image can appear after bind returns.
        Glide.with(itemView)
            .load(imgUrl)
            .into(binding.icon)
        binding.executePendingBindings()
    }
}
