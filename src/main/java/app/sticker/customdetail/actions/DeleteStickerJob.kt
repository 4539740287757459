/*
 * Removes one sticker image from a custom pack's folder, renumbers the later files to close the
 * gap, and stores the pack again with one fewer sticker. The preview is reset, shifted or kept so
 * it still names a file. All pack data comes from the view model's packInner, which must be
 * non-null.
 */
package app.sticker.customdetail.actions

import com.rallevex.sticker.detail.customdetail.CustomStickerDetailViewModel
import com.rallevex.sticker.model.StickerModel
import com.rallevex.sticker.ui.App
import java.io.File

class DeleteStickerJob(
    private val sticker: StickerModel,
    private val viewModel: CustomStickerDetailViewModel
) {
    suspend operator fun invoke() {
        // Dropping the last five characters strips ".webp", so "7.webp" gives 7; a stem that is
        // not an integer throws here, before any file is touched.
        val deletingNumber = sticker.imageFileName.substring(
            0,
            sticker.imageFileName.length - 5
        ).toInt()
        val lastNumber = viewModel.packInner.value!!.preview.substring(
            0,
            viewModel.packInner.value!!.preview.length - 5
        ).toInt()

        val directory = File(
            viewModel.getApplication<App>().getExternalFilesDir(null),
            "custom"
        )
        val packDirectory = File(directory, viewModel.packInner.value!!.code)

        runCatching {
            File(packDirectory, sticker.imageFileName).delete()
            // Reorder the files.
            for (i in deletingNumber + 1..viewModel.packInner.value!!.stickerNum) {
                // Deleting 3 from a pack of 5 renames 4.webp to 3.webp, then 5.webp to 4.webp;
                // going upward keeps each target name free.
                File(packDirectory, "$i.webp").renameTo(File(packDirectory, "${i - 1}.webp"))
            }
            // Update preview and stickerNum.
            //  dn < ln -> preview - 1
            if (sticker.isPreview) {
                viewModel.customRepository.insertPack(
                    viewModel.packInner.value!!.copy(
                        stickerNum = viewModel.packInner.value!!.stickerNum - 1,
                        preview = "1.webp"
                    )
                )
            } else if (deletingNumber < lastNumber) {
                // With preview 6.webp and sticker 3 deleted, the preview becomes 5.webp, following
                // its renamed file.
                viewModel.customRepository.insertPack(
                    viewModel.packInner.value!!.copy(
                        stickerNum = viewModel.packInner.value!!.stickerNum - 1,
                        preview = "${lastNumber - 1}.webp"
                    )
                )
            } else {
                viewModel.customRepository.insertPack(
                    viewModel.packInner.value!!.copy(
                        stickerNum = viewModel.packInner.value!!.stickerNum - 1,
                    )
                )
            }
        }

    }
}
