/*
 * Wraps the package collection DAO so callers deal with sticker codes instead of entities: each
 * write builds a one-field CollectStickerPackage from the code, and the lookup turns a nullable
 * row into a Boolean.
 */
package com.rallevex.sticker.data

import androidx.lifecycle.LiveData
import com.rallevex.sticker.data.collectStickerPackage.CollectStickerPackage
import com.rallevex.sticker.data.collectStickerPackage.CollectStickerPackageDao
import javax.inject.Inject

class CollectStickerPackageRepository @Inject constructor(
    private val collectStickerPackageDao: CollectStickerPackageDao
) {
    fun checkCollected(stickerCode: String): Boolean {
        // A null row means no package with this code has been collected.
        val exist = collectStickerPackageDao.checkCollected(stickerCode)
        return exist != null
    }

    fun removeCollectedStickerPackage(stickerCode: String){
        collectStickerPackageDao.delete(CollectStickerPackage(stickerCode))
    }

    fun collect(stickerCode: String) {
        collectStickerPackageDao.insert(CollectStickerPackage(stickerCode))
    }

    fun observeStickerPacks(): LiveData<List<CollectStickerPackage>> {
        return collectStickerPackageDao.observeStickerPacks()
    }
}
