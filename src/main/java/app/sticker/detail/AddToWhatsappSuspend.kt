package app.sticker.detail

import com.rallevex.sticker.detail.StickerPackageDetailViewModel
import com.rallevex.sticker.model.StickerModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.catch

class AddToWhatsappSuspend(private val viewModel: StickerPackageDetailViewModel) {
    suspend fun execute() {
        // Nothing is posted when stickers are still null.
        val stickers = viewModel.stickers.value ?: return
        // The pack's preview image goes in front of the stickers
        val allStickers = if (viewModel.stickerPack.value!!.hasPreview()) {
            // The copy leaves the view model's own list without the preview entry. The list already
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
        viewModel.loadPackFlow(viewModel.stickerPack.value!!, allStickers)
            .catch {
                // Posted only when the flow fails.
                viewModel.postStatus(17)
            }
            .collectLatest {
                // Posted once for each emitted value.
                viewModel.postStatus(26)
            }
    }
}
