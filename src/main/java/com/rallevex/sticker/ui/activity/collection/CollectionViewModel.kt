/*
 * Supplies the collection screen with an individual-sticker count and the collected-pack list,
 * both from liveData builders started on Dispatchers.IO. collectedPacks follows the repository's
 * pack stream and rebuilds every pack from its info.json on each emission.
 */
package com.rallevex.sticker.ui.activity.collection

import android.app.Application
import androidx.hilt.Assisted
import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.rallevex.sticker.data.CollectionRepository
import com.rallevex.sticker.model.CollectedPacks
import com.rallevex.sticker.model.Sticker
import com.rallevex.sticker.model.StickerPackage
import com.rallevex.sticker.ui.activity.BaseViewModel
import java.io.File
import java.io.FileReader
import kotlinx.coroutines.Dispatchers

class CollectionViewModel @ViewModelInject constructor(
        private val repository: CollectionRepository,
        application: Application,
        @Assisted savedStateHandle: SavedStateHandle
) : BaseViewModel(application) {

    /**
     * This uses emit rather than emitSource, so the value here is itself a LiveData of the count
     * as text, and readers must unwrap it twice.
     */
    val individualCount = liveData(Dispatchers.IO) {
        emit(repository.getIndividualCount().map { it.toString() })
    }

    val collectedPacks = liveData(Dispatchers.IO) {
        // emitSource keeps the mapping attached, so every repository change rebuilds the entire
        // list.
        emitSource(repository.observerPacks().map {
            val gson = Gson()
            mutableListOf<CollectedPacks>().apply {
                // The loop walks the repository list back to front, so its last pack comes first.
                for (i in it.reversed()) {
                    val packDir = File(
                            File(
                                    getApplication<Application>().getExternalFilesDir(null),
                                    "stickers"
                            ),
                            i.stickerCode
                    )
                    val spInfo = File(packDir, "info.json")
                    // A missing or malformed info.json makes FileReader or Gson throw, and nothing
                    // here catches it.
                    val sp = JsonReader(FileReader(spInfo)).use { reader ->
                        gson.fromJson<StickerPackage>(
                                reader,
                                object : TypeToken<StickerPackage>() {}.type
                        )
                    }
                    val stickers = mutableListOf<Sticker>().apply {
                        // Files are taken as named by position, so a stickerNum of 3 gives 1.webp,
                        // 2.webp and 3.webp. Zero or less gives no stickers.
                        for (j in 1..sp.stickerNum) {
                            add(Sticker(packDir.absolutePath, "$j.webp"))
                        }
                    }
                    this@apply.add(CollectedPacks(sp, stickers))
                }
            }
        })
    }

}
