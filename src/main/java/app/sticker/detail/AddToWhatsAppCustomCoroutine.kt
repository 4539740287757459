/*
 * Registers a locally stored custom pack with StickerContentProvider, then emits true. Sticker
 * files are expected under <external files>/custom/<pack.code>/ and named 1.webp to N.webp, where
 * N is pack.stickerNum. The pack preview is recompressed into tray.webp in the same folder. Packs
 * with fewer than three stickers are padded with bundled default images. The pack and its sticker
 * list are serialized to JSON with Moshi and handed to the provider under the "insert" key.
 */
package app.sticker.detail

import android.content.ContentValues
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.rallevex.sticker.model.StickerModel
import com.rallevex.sticker.model.StickerPackDetail
import com.rallevex.sticker.model.StickerPackageModel
import com.rallevex.sticker.ui.App
import com.rallevex.sticker.ui.StickerContentProvider
import com.squareup.moshi.Moshi
import kotlinx.coroutines.flow.FlowCollector
import java.io.File
import java.io.FileInputStream

 suspend  fun FlowCollector<Boolean>.addToWhatsAppCustom(viewModel:StickerDetailViewModel, pack:StickerPackageModel) {

    val stickerCacheFile = viewModel.getApplication<App>().getExternalFilesDir(null)
    val customCache = File(stickerCacheFile, "custom")

    val cache = File(customCache, pack.code)
    // Names are 1-based, so stickerNum 3 gives 1.webp, 2.webp and 3.webp. The list is mutable so
    // that defaults can be appended later.
    val stickers = MutableList(pack.stickerNum) { StickerModel(cache.absolutePath, "${it + 1}.webp") }

    val cover = File(cache, pack.preview)
    val bitmap = FileInputStream(cover).use { BitmapFactory.decodeStream(it) }
    var quality = 100
    //create tray
    val tray = File(cache, "tray.webp")
    // Quality drops by 10 per pass (100, 90, 80…) until the tray is at most 50 KB or quality 0
    // has been tried. Below 0, compress throws.
    do {
        // outputStream() truncates the file, so each pass replaces the previous attempt. The
        // length is read only after use has closed the stream.
        tray.outputStream().use {
            bitmap.compress(Bitmap.CompressFormat.WEBP, quality, it)
        }
        quality -= 10
    } while (tray.length() > 50 * 1024 && quality >= 0)


    // Padding always brings the list to at least three entries when it starts with one or two. One
    // sticker gains default1 and default2, and two stickers gain default1. A pack with stickerNum
    // 0 takes the else branch and ends with only default1.
    if (stickers.size < 3) {
        val stickerCacheFile = viewModel.getApplication<App>().getExternalFilesDir(null)
        val customCache = File(stickerCacheFile, "custom")
        if (stickers.size == 1) {

            // The default images are written into the shared custom folder, not the pack folder,
            // and are copied again from assets on every call.
            val file1 = File(customCache, "default1.webp")
            file1.outputStream().use { out ->
                viewModel.getApplication<App>().assets.open("default1.webp").use { it.copyTo(out) }
            }

            val file2 = File(customCache, "default2.webp")
            file2.outputStream().use { out ->
                viewModel.getApplication<App>().assets.open("default2.webp").use { it.copyTo(out) }
            }
            stickers.add(StickerModel(customCache.absolutePath, "default1.webp"))
            stickers.add(StickerModel(customCache.absolutePath, "default2.webp"))

        } else {

            val file1 = File(customCache, "default1.webp")
            file1.outputStream().use { out ->
                viewModel.getApplication<App>().assets.open("default1.webp").use { it.copyTo(out) }
            }

            stickers.add(StickerModel(customCache.absolutePath, "default1.webp"))
        }
    }

    // The Uri returned by insert is not checked, and what the provider does with the JSON is up to
    // its insert handling.
    viewModel.getApplication<App>().contentResolver.insert(
        StickerContentProvider.CONTENT_URI, ContentValues().apply {
            put(
                "insert",
                Moshi.Builder().build().adapter(StickerPackDetail::class.java)
                    .toJson(StickerPackDetail(pack, stickers))
            )

        }
    )
    // Emitted unconditionally once insert returns; any failure before this point surfaces as an
    // exception instead.
    emit(true)

}
