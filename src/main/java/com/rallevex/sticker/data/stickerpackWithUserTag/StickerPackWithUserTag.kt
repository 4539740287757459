/*
 * Room join-table row linking a pack code to one user tag; the composite key keeps each pair
 * unique.
 */
package com.rallevex.sticker.data.stickerpackWithUserTag

import androidx.room.Entity

@Entity(tableName = "pack_with_usertag", primaryKeys = ["packCode", "userTag"])
data class StickerPackWithUserTag constructor(
    val packCode: String,
    val userTag: String,
)
