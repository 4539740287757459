/*
 * Room entity for table stickerPacks, keyed by the pack code, with every field mutable.
 */
package com.rallevex.sticker.data.stickerpack

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Because userID comes before code, every generated Java overload still needs both userID and
 * code; only trailing fields can be left out.
 */
@Entity(tableName = "stickerPacks")
data class StickerPack @JvmOverloads constructor(
    var userID: String = "",
    @PrimaryKey
    var code: String,
    var identifier: String = "",
    var tagID: Int = 0,
    var name: String = "",
    var author: String = "",
    var preview: String = "",
    var baseUrl: String = "",
    var stickerNum: Int = 0,
    var bucket: String = "",
    var region: String = "",
    var hot: Int = 0,
    var collectTimes: Int = 0,
    var collected: Boolean = false,
    var customed: Boolean = false,
    var pending: Boolean = false,
    var updateTime:Long = 0,
    var telegramUrl: String = ""
)
