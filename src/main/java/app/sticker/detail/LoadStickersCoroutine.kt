/*
 * Loads the current pack's stickers into a LiveData scope, posting one status before the fetch and
 * another on any failure.
 */
package app.sticker.detail

import androidx.lifecycle.LiveDataScope
import com.rallevex.sticker.detail.StickerPackageDetailViewModel
import com.rallevex.sticker.model.StickerModel
import kotlin.coroutines.cancellation.CancellationException

suspend fun LiveDataScope<List<StickerModel>>.loadStickers(viewModel: StickerPackageDetailViewModel) {
    try {
        viewModel.postStatus(37)
        val pack = viewModel.stickerPack.value
        // A null pack throws here and is reported through the failure status.
        emit(viewModel.repository.getStickers(`pack`!!))
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        viewModel.postStatus(17)
    }
}
