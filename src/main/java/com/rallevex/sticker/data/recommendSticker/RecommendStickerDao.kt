/*
 * Room data-access interface for the "recommend" table: it reads rows ranked by weight and inserts
 * one or many rows.
 */
package com.rallevex.sticker.data.recommendSticker

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface RecommendStickerDao {

    /**
     * The highest weight comes first, and the query gives no fixed order among rows of equal
     * weight.
     */
    @Query("select * from recommend order by weight desc")
    fun getRecommendStickers(): List<RecommendSticker>

    /**
     * REPLACE overwrites an existing row with the same id, so re-inserting a loaded sticker
     * updates it.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(sticker: RecommendSticker)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(stickers: List<RecommendSticker>)
}
