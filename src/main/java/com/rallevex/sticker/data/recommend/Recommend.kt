/*
 * Room row linking a tag name to a pack code, keyed by both together.
 */
package com.rallevex.sticker.data.recommend

import androidx.room.ColumnInfo
import androidx.room.Entity

@Entity(primaryKeys = ["tag_name", "pack_code"])
data class Recommend(
    @ColumnInfo(name = "pack_code")
    val packCode: String,
    @ColumnInfo(name = "tag_name")
    val tagName: String
)
