/*
 * Turns a stored StickerPack into a StickerPackDetail whose stickers point at numbered WebP files
 * in the app's external custom/<pack code> folder. The files are only named here, never read or
 * checked, so they must already exist before later steps use them.
 */
package app.packs.submit

import com.rallevex.sticker.data.stickerpack.StickerPack
import app.sticker.util.toStickerPackageModel
import com.rallevex.sticker.model.StickerModel
import com.rallevex.sticker.model.StickerPackDetail
import com.rallevex.sticker.packs.submit.PendingViewModel
import com.rallevex.sticker.ui.App
import java.io.File

internal class BuildPackDetailCoroutine(private val pendingViewModel: PendingViewModel) {

    suspend operator fun invoke(pack: StickerPack): StickerPackDetail {
        val customConstant = pendingViewModel.getApplication<App>().getExternalFilesDir(null)
        val tempDir = File(customConstant, "custom")
        val customDir = File(tempDir, pack.code)
        val packageModel = pack.toStickerPackageModel()
        val list = ArrayList<StickerModel>(pack.stickerNum)
        val stickerNum = pack.stickerNum
        // Names run from 1 to stickerNum: a pack with 3 stickers gives 1.webp, 2.webp and 3.webp,
        // and a count of zero gives an empty list.
        repeat(stickerNum) {
            val stickerModel = StickerModel(customDir.absolutePath, "${it + 1}.webp")
            list.add(stickerModel)
        }
        return StickerPackDetail(packageModel, list)
    }
}
