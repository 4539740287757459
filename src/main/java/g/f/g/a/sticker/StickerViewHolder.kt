package g.f.g.a.sticker

import android.view.View
import androidx.databinding.DataBindingUtil
import com.rallevex.sticker.model.StickerModel
import app.sticker.databinding.BaseStickerBinding
import ui.list.BindingViewHolder

class StickerViewHolder(view: View) : BindingViewHolder<Any>(view) {
    private val binding: BaseStickerBinding by lazy {
        DataBindingUtil.getBinding(itemView)
            ?: throw IllegalArgumentException("cannot find the matched layout.")
    }

    override fun bind(data: Any, position: Int, count: Int) {
        // Data other than a StickerModel throws ClassCastException.
        val model = data as StickerModel
        binding.sticker = model
        // Applied now so a recycled row never draws the previous sticker.
        binding.executePendingBindings()
    }

}
