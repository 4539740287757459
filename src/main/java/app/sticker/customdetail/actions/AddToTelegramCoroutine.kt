/*
 * Publishes the current pack to Telegram. It takes the view model's local stickers and puts the
 * pack preview in front of them when the pack has one. It then runs buildPackFlow with the user
 * bot's id, token and name. Each emitted value is saved through updateTelegramUrl, status 38 is
 * posted and onResult receives the value; a failure in the flow posts status 17.
 */
package app.sticker.customdetail.actions

import com.rallevex.sticker.detail.customdetail.CustomStickerDetailViewModel
import com.rallevex.sticker.model.StickerModel
import com.rallevex.sticker.ui.App
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest

suspend fun addToTelegram(viewModel: CustomStickerDetailViewModel, onResult: (String) -> Unit) {
    // 准备数据
    var list = viewModel.localStickers.value ?: return
    val pack = viewModel.packInner.value!!
    
    if (pack.hasPreview()) {
        // The copy lets the preview go in at index 0, so three stickers become a list of four with
        // the preview first.
        list = list.toMutableList().also {
            it.add(0, StickerModel(pack.stickerPrefix, pack.preview))
        }
    }
    val bot = viewModel.getApplication<App>().getUserBot()
    val token = bot.second.token!!
    val botName = bot.second.name!!

    viewModel.buildPackFlow(bot.first, token, botName, pack, list)
        .catch {
            viewModel.postStatus(17)
        }.collectLatest {
            viewModel.customRepository.updateTelegramUrl(viewModel.packInner.value!!.code, it)
            viewModel.postStatus(38)
            onResult(it)
        }
}
