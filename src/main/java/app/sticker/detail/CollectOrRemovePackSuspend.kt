/*
 * Toggles the shown pack's collected state through the repository, then posts a status and a pack
 * copy whose collect count moves by one.
 */
package app.sticker.detail

import com.rallevex.sticker.detail.StickerPackageDetailViewModel

class CollectOrRemovePackSuspend(private val viewModel: StickerPackageDetailViewModel) {
    suspend fun execute() {
        try {
            // A null state counts as not collected, so the toggle collects and the count rises.
            val isCollected = viewModel.downloadState.value ?: false
            val times = viewModel.stickerPack.value!!.collectTimes
            viewModel.repository.collectOrUncollectPack(viewModel.stickerPack.value!!, !isCollected)
            viewModel.postStatus(59)
            viewModel.stickerPack.postValue(viewModel.stickerPack.value!!.copy(
                collectTimes = if (isCollected) times - 1 else times + 1
            ))
        } catch (th: Throwable) {
            viewModel.postStatus(58)
        }
    }
}
