/*
 * Runs loadPackFlow on the current pack with an empty list, posting status 26 for each emission
 * and status 17 if the flow throws.
 */
package app.sticker.customdetail.actions

import com.rallevex.sticker.detail.customdetail.CustomStickerDetailViewModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest

suspend fun addToWhatsapp(viewModel: CustomStickerDetailViewModel) {
    viewModel.loadPackFlow(viewModel.packInner.value!!, emptyList()).catch {
        viewModel.postStatus(17)
    }.collectLatest {
        viewModel.postStatus(26)
    }
}
