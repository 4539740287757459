/*
 * Function object that forwards a clicked banner item to the banner's callback, if one is set.
 */
package app.ui.widget

import com.rallevex.sticker.model.BannerItem
import com.rallevex.sticker.ui.widget.Banner

class BannerItemClickListener(private val banner: Banner) : (BannerItem) -> Unit {
    override fun invoke(item: BannerItem) {
        banner.callback?.invoke(item)
    }
}
