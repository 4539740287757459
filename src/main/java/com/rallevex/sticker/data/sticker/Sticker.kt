/*
 * Room row for one sticker image, keyed by URL plus pack code.
 */
package com.rallevex.sticker.data.sticker

import androidx.room.ColumnInfo
import androidx.room.Entity

@Entity(primaryKeys = ["url", "pack_code"])
data class Sticker(
    var url: String,
    @ColumnInfo(name = "pack_code")
    var packCode: String,
    var collected:Boolean,
)
