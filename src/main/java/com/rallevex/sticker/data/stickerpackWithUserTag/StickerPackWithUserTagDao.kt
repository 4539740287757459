/*
 * Room access to rows that link packs to user tags, with every read and delete keyed by pack code.
 */
package com.rallevex.sticker.data.stickerpackWithUserTag

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface StickerPackWithUserTagDao {
    @Query("SELECT * FROM pack_with_usertag WHERE packCode == :packCode")
    fun queryTags(packCode: String): List<StickerPackWithUserTag>

    /**
     * Clears all tags of one pack, so a following list insert leaves only the new set.
     */
    @Query("DELETE FROM pack_with_usertag WHERE packCode == :packCode")
    fun deleteTags(packCode: String)

    /**
     * REPLACE overwrites an existing identical pair instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(tag: StickerPackWithUserTag)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(tags: List<StickerPackWithUserTag>)
}
