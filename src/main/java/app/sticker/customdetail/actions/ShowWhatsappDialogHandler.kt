/*
 * Called with an image URL, it fetches the pack URL and in that callback shares the pack name, a
 * blank description and the image through QqShareHelper, then logs a button_click event.
 */
package app.sticker.customdetail.actions

import app.share.qq.QqShareHelper
import com.rallevex.sticker.detail.customdetail.CustomStickerDetailActivity
import com.umeng.analytics.MobclickAgent

/**
 * 获取贴纸包链接后通过 QqShareHelper 分享
 */
class ShowWhatsappDialogHandler(
    private val activity: CustomStickerDetailActivity
) : (String) -> Unit {

    override fun invoke(imageUrl: String) {
        activity.viewModel.getPackUrl { packUrl ->
            val pack = activity.viewModel.getPack()
            // When create returns null the share is skipped, yet the analytics event still fires.
            QqShareHelper.create(activity)?.share(
                pack.name,
                " ",
                imageUrl,
                packUrl!!
            )
            MobclickAgent.onEvent(activity, "button_click")
        }
    }
}
