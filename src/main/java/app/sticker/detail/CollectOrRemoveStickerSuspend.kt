/*
 * Flips one sticker's collected state in the repository, taking processing as the current state,
 * then puts the stored state into processing.
 */
package app.sticker.detail

import com.rallevex.sticker.detail.StickerPackageDetailViewModel
import com.rallevex.sticker.model.StickerModel

class CollectOrRemoveStickerSuspend(
    private val viewModel: StickerPackageDetailViewModel,
    private val sticker: StickerModel,
) {
    fun execute() {
        try {
            viewModel.repository.collectOrUncollectSticker(
                viewModel.stickerPack.value!!.code,
                sticker.imageFileName,
                !(viewModel.processing.value ?: false),
            )
            // Reading the state back, rather than posting the negated value, keeps processing
            // equal to what the repository holds.
            viewModel.processing.postValue(viewModel.repository.getStickerCollectState(
                viewModel.stickerPack.value!!.code,
                sticker.imageFileName,
            ))
        } catch (_: Throwable) {}
    }
}
