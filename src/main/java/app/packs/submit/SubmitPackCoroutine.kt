/*
 * Uploads a pack's sticker files and then emits the pack detail downstream. When invoked, it reads
 * the token and package model from shared Ref holders. It turns each sticker file into a content
 * URI through FileProvider and passes all name/URI pairs to OssHelper.uploadImages. The detail is
 * emitted only after that call returns, so a throwing upload emits nothing.
 */
package app.packs.submit

import android.net.Uri
import androidx.core.content.FileProvider
import app.oss.OssHelper
import com.rallevex.sticker.model.StickerPackDetail
import com.rallevex.sticker.model.StickerPackageModel
import com.rallevex.sticker.packs.submit.PendingViewModel
import com.rallevex.sticker.ui.App
import kotlinx.coroutines.flow.FlowCollector
import java.io.File
import kotlin.jvm.internal.Ref

internal class SubmitPackCoroutine(private val tokenPtr: Ref.ObjectRef<String>,
                                private val packageModelPtr: Ref.ObjectRef<StickerPackageModel>,
                                private val pendingViewModel: PendingViewModel,
                                private val packDetail: StickerPackDetail) {

    suspend operator fun invoke(collector: FlowCollector<StickerPackDetail>) {
        // The Refs are read when invoke runs, so any values stored in them after construction are
        // the ones used.
        val token = tokenPtr.element
        val region = packageModelPtr.element.region
        val bucket = packageModelPtr.element.bucket
        val host = pendingViewModel.userId
        val pkg = packageModelPtr.element.code
        val customDir = File(pendingViewModel.getApplication<App>().getExternalFilesDir(null), "custom")
        // Files are looked up under the detail's own package code, while the upload uses the Ref
        // model's code as pkg.
        val tmpDir = File(customDir, packDetail.packageModel.code)
        val it = packDetail.stickers
        val destination = ArrayList<Pair<String, Uri>>(10)
        it.forEach {
            val current = it.imageFileName
            val file = File(tmpDir, it.imageFileName)
            val uriForFile = FileProvider.getUriForFile(pendingViewModel.getApplication<App>(), "com.rallevex.sticker.fileProvider", file)
            destination.add(Pair(current, uriForFile))
        }
        OssHelper.uploadImages(token, region, bucket, host, pkg, destination)
        // The emitted detail keeps the original stickers but replaces the package model with the
        // one from the Ref.
        collector.emit(StickerPackDetail(packageModelPtr.element, packDetail.stickers))
    }
}
