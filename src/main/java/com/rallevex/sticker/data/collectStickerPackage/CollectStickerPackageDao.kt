/*
 * Room DAO for the package_collect table: the observed list updates reactively, while insert,
 * delete and the lookup run synchronously.
 */
package com.rallevex.sticker.data.collectStickerPackage

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface CollectStickerPackageDao {
    @Query("select * from package_collect")
    fun observeStickerPacks(): LiveData<List<CollectStickerPackage>>

    /**
     * REPLACE makes collecting an already collected code overwrite its row instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(packs: CollectStickerPackage)

    @Delete
    fun delete(packs: CollectStickerPackage)

    @Query("select * from package_collect where code = :stickerCode")
    fun checkCollected(stickerCode: String): CollectStickerPackage?
}
