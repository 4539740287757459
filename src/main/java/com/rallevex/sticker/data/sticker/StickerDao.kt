/*
 * Room access to stored stickers, with two insert modes that differ in conflict handling and a
 * join-based read.
 */
package com.rallevex.sticker.data.sticker

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface StickerDao {

    /**
     * On a repeated URL and pack key, the existing row is replaced, including its collected flag.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertStickers(stickers: List<Sticker>)

    /**
     * On a repeated key, the existing row and its collected flag are kept.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertSticker(sticker: Sticker)

    /**
     * The inner join returns only stickers that also have a matching row in collected_sticker.
     */
    @Query("select distinct sticker.url,sticker.collected, sticker.pack_code from sticker inner join collected_sticker on sticker.url = collected_sticker.url and sticker.pack_code = collected_sticker.pack_code" +
            " where sticker.pack_code = :packCode")
    fun getStickers(packCode: String):List<Sticker>?
}
