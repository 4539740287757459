/*
 * Room access to stickerTags: lists come ordered by sort, paged either once or as a Flow that
 * re-emits on table changes.
 */
package com.rallevex.sticker.data.stickerTag

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface StickerTagDao {
    @Query("SELECT * FROM stickerTags ORDER BY sort ASC")
    fun queryTags(): List<StickerTag>

    /**
     * LIMIT offset,limit skips offset rows then returns up to limit; offset 20, limit 10 yields
     * the 21st to 30th tags.
     */
    @Query("SELECT * FROM stickerTags ORDER BY sort ASC LIMIT :offset,:limit")
    fun queryTags(offset: Int, limit: Int): List<StickerTag>

    @Query("SELECT * FROM stickerTags ORDER BY sort ASC LIMIT :offset,:limit")
    fun observerTags(offset: Int, limit: Int): Flow<List<StickerTag>>

    @Query("SELECT * FROM stickerTags WHERE id = :id LIMIT 1")
    fun queryTags(id: Int): StickerTag?

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertTags(tags: List<StickerTag>)

    /**
     * REPLACE overwrites a row with the same id, unlike the batch insert, which keeps the existing
     * row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertTag(tag: StickerTag)

    @Query("DELETE FROM stickerTags")
    fun clearAll()

    @Delete
    fun deleteTag(tag: StickerTag)
}
