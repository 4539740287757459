/*
 * Shares the current pack through QqShareHelper with its name, a blank summary, the given string
 * and a link ending in the pack code, then logs a click.
 */
package app.sticker.detail

import app.share.qq.QqShareHelper
import com.rallevex.sticker.detail.StickerPackageDetailActivity
import com.umeng.analytics.MobclickAgent

class ShareWhatsappAction(private val activity: StickerPackageDetailActivity): (String?) -> Unit {

    override fun invoke(it: String?) {
        val pack = activity.viewModel.currentPack()
        // When create returns null nothing is shared, but the click is still logged.
        QqShareHelper.create(activity)?.apply {
            share(pack.name, " ", it, "https://share.example/s/" + pack.code)
        }

        MobclickAgent.onEvent(activity, "button_click")
    }
}
