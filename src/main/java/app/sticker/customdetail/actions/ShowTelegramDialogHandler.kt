/*
 * Called with an image URL, it asks the view model for the pack URL. In that callback it shares a
 * WeChat webpage with the pack name as title, an empty description and the image, then logs a
 * button_click event.
 */
package app.sticker.customdetail.actions

import app.share.wechat.WeChatShareHelper
import com.rallevex.sticker.detail.customdetail.CustomStickerDetailActivity
import com.umeng.analytics.MobclickAgent

/**
 * 获取贴纸包链接后通过 WeChatShareHelper 分享
 */
class ShowTelegramDialogHandler(
    private val activity: CustomStickerDetailActivity
) : (String) -> Unit {

    override fun invoke(imageUrl: String) {
        activity.viewModel.getPackUrl { packUrl ->
            val pack = activity.viewModel.getPack()
            // When create returns null nothing is shared, but the event below is still logged.
            WeChatShareHelper.create(activity)?.shareWebpage(
                pack.name,
                "",
                imageUrl,
                packUrl!!
            )
            MobclickAgent.onEvent(activity, "button_click")
        }
    }
}
