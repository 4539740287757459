/*
 * Passes the tapped sticker to the view model's downSticker, then logs a "button_click" event.
 */
package app.sticker.detail

import com.rallevex.sticker.detail.StickerPackageDetailActivity
import com.rallevex.sticker.model.StickerModel
import com.umeng.analytics.MobclickAgent

class StickerShareHandler(private val activity: StickerPackageDetailActivity) : (StickerModel) -> Unit {

    override fun invoke(model: StickerModel) {
        activity.viewModel.downSticker(model)
        MobclickAgent.onEvent(activity, "button_click")

    }
}
