/*
 * Room access to user_profile rows, where the way argument is matched against userName.
 */
package com.rallevex.sticker.data.userProfile

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface UserProfileDao {
    @Query("SELECT * FROM user_profile")
    fun getAllProfile(): List<UserProfile>

    /**
     * Returns null when no row has this userName.
     */
    @Query("SELECT * FROM user_profile where userName = :way LIMIT 1")
    fun getProfile(way: String): UserProfile?

    @Query("SELECT * FROM user_profile WHERE userName = :way")
    fun observerProfile(way: String): LiveData<UserProfile>

    /**
     * This insert also acts as an update, because REPLACE overwrites the row with the same
     * userName.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertUserProfile(profile: UserProfile)
}
