/*
 * Stores one collected package per row, keyed by its code, so a given code can be collected only
 * once.
 */
package com.rallevex.sticker.data.collectStickerPackage

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "package_collect")
data class CollectStickerPackage(
    @PrimaryKey
    @ColumnInfo(name = "code")
    val stickerCode: String
)
