/*
 * Room row for the hot table, where weight drives the order and an id of 0 lets Room generate the
 * key on insert.
 */
package com.rallevex.sticker.data.hotSticker

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "hot")
data class HotSticker @JvmOverloads constructor(
    @ColumnInfo(name = "code") val stickerCode: String,
    @ColumnInfo(name = "weight") val weight: Int,
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "id") val id: Int = 0
)
