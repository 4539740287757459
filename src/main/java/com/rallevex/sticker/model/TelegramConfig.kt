package com.rallevex.sticker.model

import app.annotations.ColumnKey
import app.annotations.SimpleClassName

/**
 * Remote parameter "p9": the Telegram user that owns the sticker sets and the bots that create them.
 */
data class TelegramConfig(
    @field:ColumnKey(key = "user_id")
    val userID: String = "",
    @field:SimpleClassName(clazzSimpleName = "TelegramBot")
    @field:ColumnKey(key = "bots")
    val bots: List<TelegramBot> = emptyList()
)
