/*
 * Sends the current pack to requestPack and, on success, posts a copy with showTimes raised by
 * one. runCatching swallows any failure, including a null pack, leaving the counter unchanged.
 */
package app.sticker.detail

import com.rallevex.sticker.api.model.RequestPackBody
import com.rallevex.sticker.detail.StickerPackageDetailViewModel
import kotlinx.coroutines.CoroutineScope

 suspend  fun CoroutineScope.shareNumIncrement(viewModel:StickerPackageDetailViewModel) {
    kotlin.runCatching {
        val pack=viewModel.stickerPack.value!!
        viewModel.api.requestPack(
            RequestPackBody.createBody(
                pack,
                viewModel.getApplication(),
                false
            )
        )
        viewModel.stickerPack.postValue(
            viewModel.stickerPack.value!!.copy(showTimes = viewModel.stickerPack.value!!.showTimes + 1))

    }
}
