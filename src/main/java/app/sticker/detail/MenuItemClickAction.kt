/*
 * Maps a menu position to a share call on the activity's view model for its current pack, logging
 * a click event first.
 */
package app.sticker.detail

import com.rallevex.sticker.detail.StickerPackageDetailActivity
import com.umeng.analytics.MobclickAgent

class MenuItemClickAction(private val activity: StickerPackageDetailActivity): (Int) -> Unit {

    override fun invoke(it: Int) {
        MobclickAgent.onEvent(activity, "button_click")
        // Positions 0 to 3 each pick a share target; any other value only logs the event.
        when (it) {
            0 -> activity.viewModel.shareToFacebook(activity.viewModel.currentPack())
            1 -> activity.viewModel.shareToTwitter(activity.viewModel.currentPack())
            2 -> activity.viewModel.shareToTelegram(activity.viewModel.currentPack())
            3 -> activity.viewModel.shareToSnapchat(activity.viewModel.currentPack())
        }
    }
}
