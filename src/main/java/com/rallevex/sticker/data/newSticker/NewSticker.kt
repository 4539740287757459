/*
 * Defines one row of the "new" table: a sticker code paired with an integer weight.
 */
package com.rallevex.sticker.data.newSticker

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Leaving id at its default 0 lets Room assign the next id on insert.
 */
@Entity(tableName = "new")
data class NewSticker @JvmOverloads constructor(
    @ColumnInfo(name = "code") val stickerCode: String,
    @ColumnInfo(name = "weight") val weight: Int,
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "id") val id: Int = 0,
)
