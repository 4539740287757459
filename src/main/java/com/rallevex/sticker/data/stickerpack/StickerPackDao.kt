/*
 * Room access to pack_table: a paged search source, status-filtered pages fetched by limit and
 * offset, upserts, updates and bulk deletion by makeType.
 */
package com.rallevex.sticker.data.stickerpack

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import androidx.paging.PagingSource

@Dao
interface StickerPackDao {

    /**
     * LIKE matches only through wildcards the caller puts in query, such as "%cat%". Rows with
     * isPreset true come first, then rows are ordered by sNameForSort.
     */
    @Query("SELECT * FROM pack_table WHERE sNameForSearch LIKE :query OR tags LIKE :query ORDER BY isPreset DESC, sNameForSort ASC")
    fun getPacksSource(query: String, showAll: Boolean = true): PagingSource<Int, StickerPack>

    /**
     * With limit 20 and offset 40, this returns the third page of packs whose makeType equals
     * status, in the same order as the search.
     */
    @Query("SELECT * FROM pack_table WHERE makeType == :status ORDER BY isPreset DESC, sNameForSort ASC LIMIT :limit OFFSET :offset")
    fun getPacks(status: Int, limit: Int, offset: Int): List<StickerPack>

    /**
     * REPLACE means a pack whose primary key already exists overwrites the stored row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertPack(pack: StickerPack)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertPacks(packs: List<StickerPack>)

    @Update
    fun updatePack(pack: StickerPack)

    /**
     * Removes every pack whose makeType equals type.
     */
    @Query("DELETE FROM pack_table WHERE makeType == :type")
    fun cleatePacks(type: Int)
}
