/*
 * Puts both collection DAOs behind one injected class. Pack methods take a sticker code and wrap
 * it in a CollectStickerPackage, while sticker methods take a Sticker and map its dir and
 * imageFileName into a CollectedSticker. Observing and counting return Room LiveData, and the
 * check methods run a single query and reduce the nullable result to a Boolean.
 */
package com.rallevex.sticker.data

import androidx.lifecycle.LiveData
import com.rallevex.sticker.data.collectSticker.CollectedSticker
import com.rallevex.sticker.data.collectSticker.CollectedStickerDao
import com.rallevex.sticker.data.collectStickerPackage.CollectStickerPackage
import com.rallevex.sticker.data.collectStickerPackage.CollectStickerPackageDao
import com.rallevex.sticker.model.Sticker
import javax.inject.Inject

class CollectionRepository @Inject constructor(
    private val packageDao: CollectStickerPackageDao,
    private val individualDao: CollectedStickerDao
) {
    fun observerPacks(): LiveData<List<CollectStickerPackage>> {
        return packageDao.observeStickerPacks()
    }

    fun collectPacks(stickerCode: String) {
        packageDao.insert(CollectStickerPackage(stickerCode))
    }

    fun removePacks(stickerCode: String) {
        // Room's delete matches on the primary key, and the code is the entity's only column, so a
        // fresh instance built from the code identifies the stored row.
        packageDao.delete(CollectStickerPackage(stickerCode))
    }

    fun checkPackCollected(stickerCode: String): Boolean {
        val exist = packageDao.checkCollected(stickerCode)
        return exist != null
    }

    fun collectSticker(sticker: Sticker) {
        individualDao.collect(
            CollectedSticker(
                stickerDirectory = sticker.dir,
                stickerFileName = sticker.imageFileName
            )
        )
    }

    fun checkStickerCollected(sticker: Sticker): Boolean {
        val exist = individualDao.checkCollected(sticker.url.hashCode())
        return exist != null
    }

    fun removeSticker(sticker: Sticker) {
        individualDao.remove(
            CollectedSticker(
                stickerDirectory = sticker.dir,
                stickerFileName = sticker.imageFileName
            )
        )
    }

    fun getIndividualCount(): LiveData<Int> {
        return individualDao.getRowCount()
    }

}
