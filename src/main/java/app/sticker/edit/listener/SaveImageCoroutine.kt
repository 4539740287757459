/*
 * Saves an edited bitmap as a webp sticker under the view model's cacheDir. With no stickerPackage
 * it creates a new custom pack in a random unused directory, with 1.webp as its first sticker and
 * preview; with one, it overwrites the file named by stickerCode or, if that is null, adds the
 * next numbered file, then records the name in stickerCode.
 */
package app.sticker.edit.listener

import android.content.Context
import android.graphics.Bitmap
import androidx.core.content.edit
import app.sticker.util.getProfileUserId
import app.sticker.util.getUserToken
import com.rallevex.sticker.R
import com.rallevex.sticker.edit.PhotoEditViewModel
import com.rallevex.sticker.model.StickerPackageModel
import com.rallevex.sticker.ui.App
import java.io.File

suspend fun saveImage(photoEditViewModel: PhotoEditViewModel, it: Bitmap) {
	photoEditViewModel.postStatus(37)
	val sticker = photoEditViewModel.stickerPackage
	if (sticker == null) {
		// 新建贴图包并保存
		val application = photoEditViewModel.getApplication<App>()
		val pref = application.getSharedPreferences("sticker_config", Context.MODE_PRIVATE)
		// The counter is bumped before anything is written, so a failed save still uses up its
		// number.
		val customCount = pref.getInt("customCount", 1)

		pref.edit {
			putInt("customCount", customCount + 1)
		}
		// Pads to two digits: 7 gives "07", 12 stays "12".
		val index: String = customCount.run {
			if (this < 10) {
				"0$this"
			} else {
				"$this"
			}
		}
		var directory: String
		// Draws random 8-character alphanumeric names until one is not an existing entry under
		// cacheDir.
		do {
			directory = ((('A'..'Z') + ('a'..'z') + ('0'..'9'))).let {
				val list = ArrayList<Char>(8)
				for (i in 1..8) {
					list.add(it.random())
				}
				list
			}.joinToString(
				separator = "",
				prefix = "",
				postfix = ""
			)
			if (!File(photoEditViewModel.cacheDir, directory).exists()) {
				break
			}
		} while (true)
		val stickerName = application.getString(R.string.default_sticker_name, index)
		val author = if (getUserToken(application).isEmpty()) {
			application.getString(R.string.default_sticker_author)
		} else {
			// Reached only with a non-empty token; the !! throws if no profile is stored for that
			// id.
			photoEditViewModel.userProfileRepository.getUserProfile(getProfileUserId(application))!!.userName
		}
		// 新建的贴图包，直接内部创建
		val newSticker = StickerPackageModel(
			stickerName, author, "1.webp", 1,
			directory, custom = true
		)
		photoEditViewModel.stickerPackage = newSticker
		val dir = File(photoEditViewModel.cacheDir, directory)
		dir.mkdir()
		val file = File(dir, "1.webp")
		file.apply {
			if (exists()) {
				delete()
			}
			createNewFile()
		}
		var compress = 100
		// Re-encodes at quality 100, 90, down to 0 until the file fits in 100 KiB; if quality 0
		// still doesn't fit, that last write is kept.
		do {
			file.outputStream().use { fos ->
				it.compress(Bitmap.CompressFormat.WEBP, compress, fos)
			}
			compress -= 10
		} while (file.length() > 100 * 1024 && compress >= 0)
		photoEditViewModel.postStatus(60)
	} else {
		// 已有的贴图中的编辑保存
		val directory = File(photoEditViewModel.cacheDir, sticker.code)
		// Without a stickerCode, the first free number above stickerNum is used: stickerNum 5
		// with 6.webp present gives 7.webp.
		val fileName = photoEditViewModel.stickerCode ?: generateSequence(
			(sticker.stickerNum + 1),
			{ it + 1 })
			.first { !File(directory, "$it.webp").exists() }
			.toString() + ".webp"
		val file = File(directory, fileName)
		file.apply {
			if (exists())
				delete()
			createNewFile()
		}
		var compress = 100
		do {
			file.outputStream().use { fos ->
				it.compress(Bitmap.CompressFormat.WEBP, compress, fos)
			}
			compress -= 10
		} while (file.length() > 100 * 1024 && compress >= 0)
		// Only a new numbered file raises stickerNum; overwriting the stickerCode file keeps the
		// count.
		if (photoEditViewModel.stickerCode == null) {
			photoEditViewModel.customPackRepository.updatePackStickerNum(sticker, sticker.stickerNum + 1)
		}
		photoEditViewModel.stickerCode = fileName
		photoEditViewModel.postStatus(60)
	}
}
