package app.sticker.detail

import com.rallevex.sticker.detail.StickerPackageDetailViewModel
import com.rallevex.sticker.model.StickerModel
import com.rallevex.sticker.ui.App
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.catch

class AddToTelegramSuspend(
    private val viewModel: StickerPackageDetailViewModel,
    private val onResult: (String) -> Unit,
) {
    suspend fun execute() {
        // Returns without posting any status if the stickers have not loaded yet.
        val stickers = viewModel.stickers.value ?: return
        // The pack's preview image goes in front of the stickers
        val allStickers = if (viewModel.stickerPack.value!!.hasPreview()) {
            // Works on a copy, so the preview is never inserted into the list held by stickers. The list already
            // shows the preview in front (the repository adds it): that entry is dropped, so it goes in once.
            stickers.filterNot { it.isPreview }.toMutableList().apply {
                add(0, StickerModel(
                    viewModel.stickerPack.value!!.stickerPrefix,
                    viewModel.stickerPack.value!!.preview
                ))
            }
        } else {
            stickers
        }

        val userBot = viewModel.getApplication<App>().getUserBot()
        // Both token and name must be non-null, or this throws before any flow starts.
        val token = userBot.second.token!!
        val botName = userBot.second.name!!

        viewModel.buildPackFlow(
            userBot.first, token, botName,
            viewModel.stickerPack.value!!, allStickers
        )
            .catch {
                // Posted only when the flow fails.
                viewModel.postStatus(17)
            }
            .collectLatest { url ->
                viewModel.renamePack(url)
                onResult(url)
            }
    }
}
