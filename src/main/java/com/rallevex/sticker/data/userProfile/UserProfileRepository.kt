/*
 * Forwards profile reads, a LiveData observer and saves to UserProfileDao.
 */
package com.rallevex.sticker.data.userProfile

import androidx.lifecycle.LiveData

class UserProfileRepository(private val dao: UserProfileDao) {

    fun getUserProfile(way: String):UserProfile?  = dao.getProfile(way)

    /**
     * Room's LiveData emits again whenever user_profile changes.
     */
    fun observerUserProfile(way: String): LiveData<UserProfile> = dao.observerProfile(way)

    fun getAllUserProfile():List<UserProfile> = dao.getAllProfile()

    /**
     * The save goes through the REPLACE insert, so it also creates a profile that did not exist.
     */
    fun updateUserProfile(userProfile: UserProfile)  = dao.insertUserProfile(userProfile)

}
