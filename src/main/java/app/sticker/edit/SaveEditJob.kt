/*
 * Persists the edited pack and its user tags. Without a "backup" entry it inserts the pack under
 * its current code. With a non-pending backup, the old folder is emptied and replaced by the
 * working folder under the backup's code. With a pending backup, the working folder moves to a
 * fresh random code instead. Any path that does not throw finishes by posting status 60.
 */
package app.sticker.edit

import com.rallevex.sticker.data.stickerpackWithUserTag.StickerPackWithUserTag
import com.rallevex.sticker.edit.packedit.StickerEditViewModel
import com.rallevex.sticker.model.StickerPackageModel
import com.rallevex.sticker.ui.App
import java.io.File

suspend fun StickerEditViewModel.saveEditJob(tags: List<String>) {
    if (savedState.get<StickerPackageModel>("backup") == null) {
        // The tags are linked to the pack code and inserted before the pack itself.
        packRepository.insert(tags.map { StickerPackWithUserTag(packLiveData.value!!.code, it) }, packLiveData.value!!.code)
        customRepository.insertPack(packLiveData.value!!)
    } else {
        val backup = savedState.get<StickerPackageModel>("backup")!!
        val customFolder =
            File(getApplication<App>().getExternalFilesDir(null), "custom")
        if (!backup.pending) {
            val name = backup.code
            val folder = File(customFolder, name)
            // Any exception inside is swallowed, so a failing step skips the rest of the block but
            // status is still posted.
            kotlin.runCatching {
                // listFiles returns null for a missing folder, so the loop is skipped. Files go
                // first because File.delete does not remove a non-empty directory.
                folder.listFiles()?.forEach {
                    it.delete()
                }
                folder.delete()
                // The working folder takes over the backup's name, so the pack keeps its earlier
                // code in storage and in the repositories.
                File(customFolder, packLiveData.value!!.code).renameTo(File(customFolder, backup.code))
                customRepository.insertPack(packLiveData.value!!.copy(code = backup.code))
                packRepository.insert(tags.map { StickerPackWithUserTag(backup.code, it) }, backup.code)
            }
        } else {
            val customFolder =
                File(getApplication<App>().getExternalFilesDir(null), "custom")
            val characterPool =
                ('A'..'Z') + ('a'..'z') + ('0'..'9')
            var tag: String
            // pick a random 8-character folder name that is not in use yet
            do {
                // Eight picks from a 62-character alphanumeric pool, retried until no folder of
                // that name exists under custom.
                tag = (1..8).map {
                    characterPool.random()
                }.joinToString("")
            } while (File(customFolder, tag).exists())
            tagInput = tag
            loaded = true
            val name = tag
            kotlin.runCatching {
                // Rename, pack insert and tag insert all use the new name, so folder and records
                // match.
                File(customFolder, packLiveData.value!!.code).renameTo(File(customFolder, tag))
                customRepository.insertPack(packLiveData.value!!.copy(code = name))
                packRepository.insert(tags.map {
                    StickerPackWithUserTag(name, it)
                }, name)
            }
        }
    }
    postStatus(60)
}
