/*
 * Room data-access interface for the "new" table: it reads every row and inserts one or many rows,
 * overwriting on key clashes.
 */
package com.rallevex.sticker.data.newSticker

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface NewStickerDao {

    /**
     * Sorting by id returns rows in generated-id order, and weight plays no part in the order.
     */
    @Query("select * from new order by id")
    fun getHotStickers(): List<NewSticker>


    /**
     * With REPLACE, inserting a row whose id already exists overwrites that row instead of
     * failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(sticker: NewSticker)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(stickers: List<NewSticker>)

}
