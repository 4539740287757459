/*
 * Publishes a pending pack. For each result that model.uploadPack emits, it sends a publish
 * request with the user's tags. Then it renames the pack's local directory from the old code to
 * the new one, swaps the database record and marks the new code pending. Last, it sends the
 * original detail on savedValue. Any exception in these steps sends null instead, so the receiver
 * gets one outcome per failure path.
 */
package app.packs.submit

import android.util.Log
import com.rallevex.sticker.api.model.RequestPackBody
import com.rallevex.sticker.model.StickerPackDetail
import com.rallevex.sticker.packs.submit.PendingViewModel
import com.rallevex.sticker.ui.App
import app.sticker.util.toStickerPack
import java.io.File
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onCompletion

/**
 * Requires detail.packageModel to be non-null; a null one throws inside the try and ends in
 * send(null).
 */
suspend fun submitPendingPack(model: PendingViewModel, detail: StickerPackDetail, savedValue: SendChannel<StickerPackDetail?>) {
    try {
        model.uploadPack(detail)
            .onCompletion { mm -> Log.e("leak", "completion $mm") }
            .collect {
                val dao = model.database.stickerWithUserTagsDao()

                // Each tag gets a # prefix and all are joined with commas: tags cat and dog give
                // "#cat,#dog", no tags give an empty string.
                val tags = dao.queryTags(detail.packageModel!!.code)
                    .map { "#${it.userTag}" }
                    .joinToString(",")

                val packageModel = it.packageModel

                val newBody = RequestPackBody.createBody(packageModel,
                    model.getApplication(),
                    true, tags)

                // The old code comes from the local detail and the new one from the upload result;
                // the directory and database steps move the pack from one to the other.
                val oldCode = detail.packageModel.code
                val newCode = packageModel.code
                // The request runs before any local change, so if it throws, the directory and
                // database are left as they were and null is sent.
                model.api.requestPack(newBody)

                // rename dir
                val oldFile = File(
                    File(model.getApplication<App>().getExternalFilesDir(null),
                        "custom"),
                    oldCode)

                val newFile = File(
                    File(model.getApplication<App>().getExternalFilesDir(null),
                        "custom"),
                    newCode)
                // renameTo signals failure by returning false rather than throwing, and the steps
                // below run either way.
                oldFile.renameTo(newFile)

                model.database.customPackDao()
                    .replacePack(detail.packageModel.toStickerPack(), packageModel.toStickerPack())
                model.database.customPackDao().pendingPack(newCode)

                // Sends the detail passed in, not the uploaded result.
                savedValue.send(detail)
            }

    } catch (e: Exception) {
        savedValue.send(null)
    }
}
