/*
 * Room entity for table stickerTags, keyed by id; all-default fields let Java construct it without
 * arguments.
 */
package com.rallevex.sticker.data.stickerTag

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "stickerTags")
data class StickerTag @JvmOverloads constructor(
    @PrimaryKey
    val id: Int = 0,
    val tagName: String = "",
    val sort: Int = 0,
    val localName: String = ""
)
