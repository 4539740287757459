/*
 * Room access for the hot table, returning rows by descending weight.
 */
package com.rallevex.sticker.data.hotSticker

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface HotStickerDao {

    @Query("select * from hot order by weight desc")
    fun getHotStickers(): List<HotSticker>

    /**
     * REPLACE overwrites only when the id matches a stored row, and an id of 0 always inserts a
     * new row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(sticker: HotSticker)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(stickers: List<HotSticker>)
}
