/*
 * Deletes currentPack's temporary folder under the external "custom" directory and then sets
 * currentPack to null; with no currentPack it does nothing.
 */
package app.sticker.customdetail.actions

import com.rallevex.sticker.detail.customdetail.CustomStickerDetailViewModel
import com.rallevex.sticker.ui.App
import java.io.File

suspend fun clearTempPack(viewModel: CustomStickerDetailViewModel) {
    viewModel.currentPack?.let {
        File(File(viewModel.getApplication<App>().getExternalFilesDir(null), "custom"), it.code).apply {
            // Children are deleted first because File.delete removes a directory only when it is
            // empty.
            listFiles()?.forEach { it.delete() }
            delete()
        }
        viewModel.currentPack = null
    }
}
