/*
 * Downloads every sticker of a pack into an app-specific directory and then registers the pack
 * with the content provider as JSON. Each sticker gets its own inner flow. merge runs these flows
 * concurrently, and collect waits until all of them finish. The sticker whose file name equals the
 * pack preview becomes a 96x96 tray image, and the rest are copied as fetched. The pack is
 * inserted only if completion has no failure cause, and only then does the outer flow emit true.
 */
package app.sticker.detail

import android.content.ContentValues
import android.graphics.Bitmap
import com.bumptech.glide.Glide
import com.rallevex.sticker.model.StickerModel
import com.rallevex.sticker.model.StickerPackDetail
import com.rallevex.sticker.model.StickerPackageModel
import com.rallevex.sticker.ui.App
import com.rallevex.sticker.ui.StickerContentProvider
import com.squareup.moshi.Moshi
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onCompletion

fun StickerDetailViewModel.addToWhatsappByNetWork(pack: StickerPackageModel,
                                           stickers: List<StickerModel>): Flow<Boolean> = flow {

    val parentDir = File(getApplication<App>().getExternalFilesDir(null), "stickers")
    // The stickers directory has to exist before the pack directory below, because mkdir creates
    // one level only.
    if (!parentDir.exists()) {
        parentDir.mkdir()
    }
    val packDir = File(parentDir, pack.code)
    if (!packDir.exists()) {
        packDir.mkdir()
    }
    stickers.map {
        val sticker = it
        flow<Unit> {
            if (sticker.imageFileName == pack.preview) {

                // scale down, then lower the quality until the file is small enough
                val bitmap = Bitmap.createScaledBitmap(
                    Glide.with(getApplication<App>()).asBitmap()
                        .load(sticker.url).submit().get(),
                    96, 96, true)

                val trayImg = File(packDir, "tray.webp")

                var quality = 100

                // Each pass writes the file at the current quality and then lowers the quality by
                // 10. The loop stops once the file is at most 51200 bytes, or after the pass at
                // quality 10, so there are at most ten writes. That last write is kept whatever
                // its size.
                while (true) {
                    FileOutputStream(trayImg).use { fos ->
                        bitmap.compress(Bitmap.CompressFormat.WEBP, quality, fos)
                    }
                    quality -= 10

                    if (quality == 0 || trayImg.length() <= 51200L) {
                        return@flow
                    }
                }
            } else {
                // copy
                val bitmap = Glide.with(getApplication<App>()).asFile().load(sticker.url).submit().get()
                // Overwrite is on, so running this again replaces earlier copies.
                bitmap.copyTo(File(packDir, sticker.imageFileName), true)
            }
        }
    }
            .merge()
            .onCompletion { cause ->
                if (cause != null) return@onCompletion
                val resolver = getApplication<App>().contentResolver
                val values = ContentValues()
                val moshi = Moshi.Builder().build()
                val json = moshi
                        .adapter(StickerPackDetail::class.java)
                        // the preview became the tray, not a sticker file: WhatsApp gets only the files written
                        .toJson(StickerPackDetail(pack, stickers.filter { it.imageFileName != pack.preview }))
                values.put("insert", json)
                resolver.insert(StickerContentProvider.CONTENT_URI, values)
            }
            .catch { throw it }
            .collect { }

    emit(true)
}
