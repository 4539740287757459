/*
 * Room entity for one user's profile, holding display text, avatar storage fields, social handles,
 * counters and a modification time.
 */
package com.rallevex.sticker.data.userProfile

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "user_profile")
data class UserProfile constructor(
    @PrimaryKey var userName: String,
    var signature: String,
    var avatar: String,
    var avatarWay: String,
    var avatarPart: String,
    var avatarBucket: String,
    var avatarRegion: String,
    var instagram: String,
    var facebook: String,
    var viewTimes: Int,
    var collectTimes: Int,
    var stickerNums: Int,
    var lastModifyTime: Long
)
