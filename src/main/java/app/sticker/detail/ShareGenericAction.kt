/*
 * Shares the current pack as a webpage, titled with its name and linked by its code, then logs a
 * click event.
 */
package app.sticker.detail

import app.share.wechat.WeChatShareHelper
import com.rallevex.sticker.detail.StickerPackageDetailActivity
import com.umeng.analytics.MobclickAgent

class ShareGenericAction(private val activity: StickerPackageDetailActivity): (String?) -> Unit {

    override fun invoke(it: String?) {
        val pack = activity.viewModel.currentPack()
        // When create returns null the share is skipped, but the event is still logged.
        WeChatShareHelper.create(activity)?.apply {
            shareWebpage(pack.name, "", it, "https://share.example/s/" + pack.code)
        }
        MobclickAgent.onEvent(activity, "button_click")
    }
}
