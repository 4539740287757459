/*
 * Copies one numbered webp sticker between directories, then emits true to the flow.
 */
package app.sticker.customdetail.actions

import kotlinx.coroutines.flow.FlowCollector
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream

suspend fun FlowCollector<Boolean>.copyTempSticker(baseDir: File, index: Int, targetDirectory: File) {
	// Zero-based index, one-based names: index 0 copies 1.webp.
	val file = File(baseDir, "${index + 1}.webp")
	val targetFile = File(targetDirectory, "${index + 1}.webp")
	FileOutputStream(targetFile).use { fos ->
		FileInputStream(file).use { fis -> fis.copyTo(fos) }
	}
	emit(true)
}
