/*
 * Removes the current pack from the repository, deletes its folder under the external "custom"
 * directory, then posts status 29.
 */
package app.sticker.customdetail.actions

import com.rallevex.sticker.detail.customdetail.CustomStickerDetailViewModel
import com.rallevex.sticker.ui.App
import java.io.File

suspend fun deletePack(viewModel: CustomStickerDetailViewModel) {
    // The folder name is the code of the same pack object just passed to deletePack.
    val code = viewModel.packInner.value!!.apply { viewModel.customRepository.deletePack(this) }.code
    File(File(viewModel.getApplication<App>().getExternalFilesDir(null), "custom"), code).apply {
        listFiles()?.forEach { it.delete() }
        delete()
    }
    viewModel.postStatus(29)
}
