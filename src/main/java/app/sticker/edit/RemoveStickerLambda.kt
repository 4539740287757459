/*
 * Removes one sticker from a pack's folder on a background coroutine and renumbers the later files
 * so their names stay contiguous. It then switches to the main thread and stores a pack copy with
 * one sticker fewer and an adjusted preview.
 */
package app.sticker.edit

import androidx.lifecycle.viewModelScope
import com.rallevex.sticker.edit.packedit.StickerEditActivity
import com.rallevex.sticker.ui.App
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RemoveStickerLambda(private val activity: StickerEditActivity) : (Int) -> Unit {
    override fun invoke(index: Int) {
        with(activity.viewModel) {
            viewModelScope.launch(Dispatchers.Default) {
                // Sticker files live in custom/<pack code> under the app's external files
                // directory.
                val customFolder = File(getApplication<App>().getExternalFilesDir(null), "custom")
                val path =
                    File(customFolder, packLiveData.value!!.code).absolutePath
                // File names are one-based, so index 0 deletes 1.webp.
                File(path, "${index + 1}.webp").delete()
                // shift the following sticker files down by one
                if (index + 1 <= packLiveData.value!!.stickerNum) (index + 1..packLiveData.value!!.stickerNum).forEach { max ->
                    kotlin.runCatching {
                        // For each max from index+1 to stickerNum, max.webp is renamed to
                        // (max-1).webp. Example: index 1 of 4 deletes 2.webp, then 2→1 (already
                        // gone, so rename returns false), 3→2, 4→3.
                        File(path, "${max - 1}.webp").run {
                            File(path, "${max}.webp").renameTo(this)
                        }
                    }
                }
                // keep the preview pointing at the same sticker after the shift
                val preview = packLiveData.value!!.preview
                // The preview name is parsed as a number after dropping its five-character ".webp"
                // ending. A preview of the removed sticker falls back to 1.webp, later ones shift
                // down, and earlier ones stay. Example: index 1 with preview 4.webp gives 3.webp;
                // a non-numeric name makes toInt throw.
                val replacement = when (preview.substring(0, packLiveData.value!!.preview.length - 5).toInt()) {
                    (index + 1) -> "1.webp"
                    in (index + 2)..Int.MAX_VALUE -> "${preview.substring(0, preview.length - 5).toInt() - 1}.webp"
                    else -> packLiveData.value!!.preview
                }
                // The saved-state write is done on the main dispatcher.
                withContext(Dispatchers.Main) {
                    savedState.set("pack", packLiveData.value!!.copy(stickerNum = packLiveData.value!!.stickerNum - 1, preview = replacement))
                }
            }
        }
    }
}
