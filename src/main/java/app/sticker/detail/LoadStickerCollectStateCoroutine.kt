/*
 * Posts the repository's collect state for this sticker in the current pack to processing.
 * stickerPack must hold a value, or !! throws.
 */
package app.sticker.detail

import com.rallevex.sticker.detail.StickerPackageDetailViewModel
import com.rallevex.sticker.model.StickerModel

 fun loadStickerCollectState(viewModel:StickerPackageDetailViewModel, sticker:StickerModel){
    viewModel.processing.postValue(viewModel.repository.getStickerCollectState(viewModel.stickerPack.value!!.code,sticker.imageFileName))
}
