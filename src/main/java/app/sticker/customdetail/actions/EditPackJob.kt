package app.sticker.customdetail.actions

import com.rallevex.sticker.detail.customdetail.CustomStickerDetailViewModel
import com.rallevex.sticker.ui.App
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onCompletion
import java.io.File

class EditPackJob(
    private val viewModel: CustomStickerDetailViewModel
) {
    suspend operator fun invoke() {
        val directory = File(
            viewModel.getApplication<App>().getExternalFilesDir(null),
            "custom"
        )
        val tempDirectory = File(directory, "temp")

        // Leftover files from an earlier edit are removed, so the temp pack holds only this copy.
        if (tempDirectory.exists()) {
            // clear tempDirectory
            tempDirectory.listFiles()?.forEach {
                it.delete()
            }
        } else {
            tempDirectory.mkdir()
        }

        // The edit works on a copy coded "temp", leaving the stored pack untouched.
        viewModel.currentPack = viewModel.packInner.value!!.copy(
            code = "temp"
        )

        val packDirectory = File(directory, viewModel.packInner.value!!.code)
        val range = 0 until viewModel.packInner.value!!.stickerNum
        // The per-sticker copies are merged, so they run concurrently in no fixed order.
        val flows = range.map { index ->
            flow<Boolean> { copyTempSticker(packDirectory, index, tempDirectory) }
        }.merge()
        // The empty collect only drives the copies, and status 24 is posted once all have
        // finished.
        flows.onCompletion { viewModel.postStatus(24) }
            .collect {
            }
    }
}
