/*
 * Turns Sticker models into CollectedSticker rows for the individual-sticker collection, building
 * each row from the sticker's dir and imageFileName, while reads come back from the DAO as
 * LiveData.
 */
package com.rallevex.sticker.data

import androidx.lifecycle.LiveData
import com.rallevex.sticker.data.collectSticker.CollectedSticker
import com.rallevex.sticker.data.collectSticker.CollectedStickerDao
import com.rallevex.sticker.model.Sticker
import javax.inject.Inject

class CollectedStickerRepository @Inject constructor(
    private val dao: CollectedStickerDao
) {

    fun observeCollectedStickers(): LiveData<List<CollectedSticker>> {
        return dao.observeCollectedStickers()
    }

    fun collect(sticker: Sticker) {
        dao.collect(
            CollectedSticker(
                stickerDirectory = sticker.dir,
                stickerFileName = sticker.imageFileName
            )
        )
    }

    fun getCount(): LiveData<Int> {
        return dao.getRowCount()
    }

    fun remove(sticker: Sticker) {
        dao.remove(
            CollectedSticker(
                stickerDirectory = sticker.dir,
                stickerFileName = sticker.imageFileName
            )
        )
    }

    fun checkCollected(sticker: Sticker): Boolean {
        // The lookup key is the hash of the sticker's url, not the directory and file name that
        // collect and remove use; a non-null result counts as collected.
        val exist = dao.checkCollected(sticker.url.hashCode())
        return exist != null
    }
}
