/*
 * Defines one row of the "recommend" table: a sticker code paired with a ranking weight.
 */
package com.rallevex.sticker.data.recommendSticker

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * An id of 0 marks the row as new, so Room generates its key on insert.
 */
@Entity(tableName = "recommend")
data class RecommendSticker @JvmOverloads constructor(
    @ColumnInfo(name = "code") val stickerCode: String,
    @ColumnInfo(name = "weight") val weight: Int,
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "id") val id: Int = 0
)
