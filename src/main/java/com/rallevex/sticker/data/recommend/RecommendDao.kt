/*
 * Room access to the recommend table: read one row, bulk insert, or wipe everything.
 */
package com.rallevex.sticker.data.recommend

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

@Dao
interface RecommendDao {
    /**
     * Returns at most one row, even though the return type is a list.
     */
    @Query("select distinct * from recommend limit 1")
    fun queryRecommends():List<Recommend>?

    @Insert
    fun insertRecommends(list: List<Recommend>)

    @Query("delete from recommend")
    fun clearRecommend()
}
